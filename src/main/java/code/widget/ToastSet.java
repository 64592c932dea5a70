/*
 * Static helpers that show a centred toast with a rounded dark background and white text, built in
 * code. All overloads pass through initView, which cancels the toast held in the shared static
 * field before making a new one, so only the latest message stays on screen. cancelToast hides
 * whatever toast is current. Views are built on the application context, so the static field never
 * refers to an Activity.
 */
package code.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastSet {

    private static Toast mToast;

    private static void initView( Context context, String msg, int duration ){

        // A null context, or a getApplicationContext call that throws or returns null, ends the
        // call silently with no toast.
        if ( context == null ) return;

        Context application = null;
        try {
            application = context.getApplicationContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ( application == null ) return;

        // Cancelling first makes quick repeated calls replace each other instead of queueing one
        // after another.
        if ( mToast != null ) mToast.cancel();

        float density = application.getResources().getDisplayMetrics().density;

        // dp to pixel conversion with rounding; at density 2.0 the padding is 60px left and right
        // and 16px top and bottom, with a 6px corner radius.
        final int lrPadding = (int) (30 * density+0.5f);
        final int tbPadding = (int) (8 * density+0.5f);
        final int corner = (int) (3 * density+0.5f);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(corner);
        drawable.setColor(Color.parseColor("#b0000000"));

        LinearLayout llMain = new LinearLayout(application);
        llMain.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        llMain.setGravity(Gravity.CENTER);
        llMain.setOrientation(LinearLayout.VERTICAL);
        llMain.setPadding(lrPadding, tbPadding, lrPadding, tbPadding);
		if (   Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ) {
            llMain.setBackground(drawable);
        } else {
            //noinspection deprecation
            llMain.setBackgroundDrawable(drawable);
        }

        TextView textView = new TextView(application);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setText(msg);

        llMain.addView(textView);

        // A Toast built with its constructor has no view of its own, so setView must run before
        // show.
        mToast = new Toast(application);
        mToast.setView(llMain);
        mToast.setDuration(duration);
        mToast.setGravity(Gravity.CENTER, 0, 0);

        mToast.show();
    }

    /**
     * The string resource is resolved here before initView's null check, so context must not be
     * null for the int overloads.
     */
    public static void showText(Context context, int msg){
        initView(context, context.getString(msg), Toast.LENGTH_SHORT);
    }

    public static void showText(Context context,String msg){
        initView(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showText(Context context, String msg , int duration){
        initView(context, msg, duration);
    }

    public static void showText(Context context, int msg , int duration){
        initView(context, context.getString(msg), duration);
    }

    public static void cancelToast(){
        if ( mToast != null ) mToast.cancel();
    }
}
