// Stand-in for the editor view that androidx.core's commit-content listener delivers to: an
// AppCompatEditText, which receives content on every API level.
package widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

public class ContentEditText extends AppCompatEditText {
    public ContentEditText(Context context) {
        super(context);
    }
}
