/*
 * Builds an ad revenue event's fields through BaseEvent.put, one field per argument, named after
 * the argument.
 */
package app.events;

/** An ad's revenue: where it came from and what it paid. */
public class AdEvent extends BaseEvent {

    public AdEvent(String platform, String source, String currency, String adUnitId, String adFormat, double revenue,
                   String mediationAppId, String assetAggregatorId, String ecpm, String channelId) {
        // The shorter constructor passes null for extraInfo and extraData, which BaseEvent stores
        // as JSON null.
        this(platform, source, currency, adUnitId, adFormat, revenue, mediationAppId, assetAggregatorId, ecpm, channelId,
                null, null);
    }

    public AdEvent(String platform, String source, String currency, String adUnitId, String adFormat, double revenue,
                   String mediationAppId, String assetAggregatorId, String ecpm, String channelId,
                   String extraInfo, String extraData) {
        // A NaN or infinite revenue makes its put fail inside BaseEvent, so only the revenue field
        // is omitted.
        put("platform", platform).put("source", source).put("currency", currency).put("adUnitId", adUnitId)
                .put("adFormat", adFormat).put("revenue", revenue).put("mediationAppId", mediationAppId)
                .put("assetAggregatorId", assetAggregatorId).put("ecpm", ecpm).put("channelId", channelId)
                .put("extraInfo", extraInfo).put("extraData", extraData);
    }
}
