/*
 * Checks whether the device looks rooted, stopping at the first positive sign. It first looks for
 * a decoded marker in Build.TAGS, then for the existence of any of ten decoded file paths. Last,
 * it runs a decoded two-part command through execCommand, which collects its standard output line
 * by line; any output counts as rooted.
 */
package app.common;

import android.os.Build;

import strings.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class RootUtils {

    /**
     * Returns null if the process cannot be started; otherwise it returns the output lines read
     * until end of stream, keeping those read before any read error.
     */
    private static ArrayList<String> execCommand(String[] command) {
        ArrayList<String> outStringLine = new ArrayList<String>();
        Process p;
        try {
            p = Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            return null;
        }

        new BufferedWriter(new OutputStreamWriter(p.getOutputStream()));

        BufferedReader osRes = new BufferedReader(new InputStreamReader(p.getInputStream()));
        try {
            String line;
            while ((line = osRes.readLine()) != null) {
                outStringLine.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return outStringLine;
    }

    public static boolean isRooted() {
        String tags = android.os.Build.TAGS;
        if(tags != null && tags.contains(StringDecoder.decode(new byte[]{}, "")))return true;
        String[] paths = { StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "") };
        try {
            for (String path : paths) {
                File file = new File(path);
                if (file.exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<String> outStringLine = execCommand(new String[] { StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "") });
        // A command that fails to start gives null and counts as not rooted; one or more output
        // lines count as rooted.
        return outStringLine != null && outStringLine.size() > 0;

    }
}
