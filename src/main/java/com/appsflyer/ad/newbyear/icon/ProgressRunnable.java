/*
 * One tick of the reward countdown: it advances the bar by one and re-posts itself after 10 ms
 * until the bar reaches its maximum, then replaces the label text, marks the page rewarded and
 * fires onReward.
 */
package com.appsflyer.ad.newbyear.icon;

class ProgressRunnable implements Runnable {
    private final H5PageView owner;

    ProgressRunnable(H5PageView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.progressBar != null) {
            owner.progressBar.incrementProgressBy(1);
            // With a max of 1500, the 1500th tick fails this check and takes the finishing branch.
            if (owner.progressBar.getProgress() != owner.progressBar.getMax() && owner.handler != null) {
                owner.handler.postDelayed(owner.runnable, 10);
            } else {
                if (owner.progressLabel != null) {
                    owner.progressLabel.setText(strings.StringDecoder.decode(new byte[]{}, ""));
                }
                owner.rewarded = true;
                owner.onReward();
            }
        }
    }
}
