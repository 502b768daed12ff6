/*
 * Turns one line of an .lrc file into timed rows: createRows peels the bracketed tags off the
 * front, and timeToMillis turns each tag into milliseconds. Every row from the line gets the same
 * text, the text after the last tag. compareTo orders rows by that time alone, so sorting a list
 * of rows puts them in play order.
 */
package com.jalvotia.entertainment.kids_fruit.lyric_player;

import java.util.ArrayList;

/**
 * One timed line of an .lrc lyric file: "[mm:ss.xx]text". A line with several time tags, such as
 * "[00:10.00][00:40.00]text", gives one row per tag.
 */
public class LrcRow implements Comparable<LrcRow> {
    /**
     * Milliseconds from timeToMillis; a row made by createRows never has a negative value here.
     */
    public long time;
    /**
     * The tag as written, without its brackets, such as "00:10.00".
     */
    public String timeText;
    public String content;

    public LrcRow(String timeText, long time, String content) {
        this.timeText = timeText;
        this.time = time;
        this.content = content;
    }

    /**
     * Returns null for a line that does not start with a time tag (an empty line, or a tag such
     * as "[ti:title]").
     */
    public static ArrayList<LrcRow> createRows(String line) {
        ArrayList<String> tags = new ArrayList<>();
        int start = 0;
        // Reads tags only while they follow one another from the very start; a '[' with no closing
        // ']' stops the scan, and the rest stays part of the text.
        while (start < line.length() && line.charAt(start) == '[') {
            int end = line.indexOf(']', start);
            if (end < 0) {
                break;
            }
            tags.add(line.substring(start + 1, end));
            start = end + 1;
        }
        String content = line.substring(start).trim();
        ArrayList<LrcRow> rows = new ArrayList<>();
        for (String tag : tags) {
            long time = timeToMillis(tag);
            // One tag that is not a time rejects the whole line, so "[ti:title]" ("ti" is not a
            // number) yields null rather than a partial list.
            if (time < 0) {
                return null;
            }
            rows.add(new LrcRow(tag, time, content));
        }
        return rows.isEmpty() ? null : rows;
    }

    /**
     * "01:02.50" gives 62500; anything that is not minutes:seconds gives -1.
     */
    public static long timeToMillis(String tag) {
        String[] parts = tag.split(":");
        if (parts.length != 2) {
            return -1;
        }
        try {
            // Whole minutes plus seconds with a fraction, rounded to the nearest ms: "02:03.4"
            // gives 120000 + 3400 = 123400. Too many or too few colons ("1:2:3", "01:") fail the
            // length check above.
            return Long.parseLong(parts[0].trim()) * 60000 + Math.round(Double.parseDouble(parts[1].trim()) * 1000);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public int compareTo(LrcRow other) {
        return Long.compare(this.time, other.time);
    }
}
