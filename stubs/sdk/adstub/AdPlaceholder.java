/*
 * Stand-in helper shared by the platform SDK stand-ins in stubs/sdk; no real SDK has it.
 * An ad is shown as a solid block in its platform's colour, labelled with the platform and
 * position id, either in the app's own layout or in a dialog.
 */
package adstub;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdPlaceholder {

    /** A solid block for an ad of the given platform ("TT", "GDT" or "KS"); a click on it is the ad's click. */
    public static TextView view(Context context, String platform, String posId, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText(platform + " ad " + posId);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(150);
        view.setOnClickListener(onClick);
        view.setBackgroundColor(platform.equals("TT") ? 0xFF2E7D32 : platform.equals("GDT") ? 0xFF1565C0 : 0xFFC62828);
        return view;
    }

    /** Runs onShown once the view is in a window: at once if it already is, else when it is attached. */
    public static void whenShown(View view, final Runnable onShown) {
        if (view.isAttachedToWindow()) {
            onShown.run();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Shows the content in a dialog; dismissing the dialog calls onDismiss. */
    public static Dialog show(Context context, View content, DialogInterface.OnDismissListener onDismiss) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
        return dialog;
    }
}
