/*
 * Holds immutable row data for the image list. For "text" items the constructor decodes the bytes
 * as UTF-8 and keeps a short preview; other types get a null preview.
 */
package app.imageviewer;

import java.util.Objects;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public final class ImageItem {
    public final String name;
    public final byte[] data;
    public final String preview;
    public final String type;
    public final String date;

    public ImageItem(String name, String type, String date, byte[] data) throws UnsupportedEncodingException {
        this.data = data;
        this.type = type;
        this.name = name;

        String preview = null;
        if(Objects.equals(type, "text")){

            String text;
            // Both paths decode UTF-8; only the charset-name form can throw the checked exception
            // the constructor declares.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                text = new String(data, StandardCharsets.UTF_8);
            } else {
                text = new String(data, "UTF-8");
            }
            // A 30-character text becomes its first 27 characters plus an ellipsis, 28 in all.
            if(text.length()>27) {
                preview = text.substring(0,27) + "\u2026";
            } else {
                preview = text;
            }
        }
        this.preview = preview;
        this.date = date;
    }
}
