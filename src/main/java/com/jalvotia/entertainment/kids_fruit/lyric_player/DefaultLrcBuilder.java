/*
 * Parses lyric text into a single sorted list of LrcRow: each non-empty line may yield several
 * rows through LrcRow.createRows, and all rows are sorted together at the end.
 */
package com.jalvotia.entertainment.kids_fruit.lyric_player;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DefaultLrcBuilder {

    public List parseLrc(final String strLrc) {
        // Null or empty input yields null rather than an empty list.
        if (strLrc == null || strLrc.length() == 0)
            return null;
        StringReader iStringReader = new StringReader(strLrc);
        BufferedReader iBufferedReader = new BufferedReader(iStringReader);
        List<LrcRow> lrcRows = new ArrayList<>();
        try {
            String strLine;
            do {
                strLine = iBufferedReader.readLine();
                if (strLine != null && strLine.length() > 0) {
                    List iLrcRows=LrcRow.createRows(strLine);
                    if(iLrcRows!=null&&iLrcRows.size()>0)
                        lrcRows.addAll(iLrcRows);
                }
            } while (strLine != null);
            if (lrcRows.size() > 0) {
                Collections.sort(lrcRows);
            }
        } catch (Exception e) {
            // Any exception, including one from createRows or the sort, also yields null; the
            // finally block still closes both readers.
            return null;
        } finally {
            try {
                iBufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            iStringReader.close();
        }
        // Text that produces no rows returns an empty, non-null list.
        return lrcRows;
    }
}
