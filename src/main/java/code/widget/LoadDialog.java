/*
 * A modal loading box built entirely in code: a rounded, translucent dark rectangle holding a
 * spinner with an optional message under it. The message from the constructor and any dim level
 * set earlier are kept in fields and applied at the end of onCreate. setMessage works on the
 * TextView that onCreate creates, so it is for use once the dialog has been created.
 */
package code.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.elvenia.ymall.R;

/**
 * 加载dialog
 */
public class LoadDialog extends Dialog {

	private TextView tvMsg;
	private String msg;
	private float dimAmount;

	public LoadDialog(Context context, String msg) {
		this(context, R.style.MyDialogTheme);
		this.msg = msg;
	}

	public LoadDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		float density = getContext().getResources().getDisplayMetrics().density;

		// Converts dp to pixels with +0.5 rounding. At density 3.0, 10dp gives 30.5, which
		// truncates to 30px. At density 1.5, the 150dp box width gives 225.5, which truncates to
		// 225px.
		final int lrPadding = (int) (10 * density + 0.5f);
		final int tvMsgPaddingTop = (int) (5 * density + 0.5f);
		final int corner = lrPadding;

		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setCornerRadius(corner);
		drawable.setColor(Color.parseColor("#b0000000"));

		LinearLayout llMain = new LinearLayout(getContext());
		llMain.setLayoutParams(new ViewGroup.LayoutParams((int) (150 * density + 0.5f), ViewGroup.LayoutParams.WRAP_CONTENT));
		llMain.setGravity(Gravity.CENTER);
		llMain.setOrientation(LinearLayout.VERTICAL);
		llMain.setPadding(lrPadding, lrPadding, lrPadding, lrPadding);
		// setBackground exists only from API 16; older versions use the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			llMain.setBackground(drawable);
		} else {
			llMain.setBackgroundDrawable(drawable);
		}

		ProgressBar progressBar = new ProgressBar(getContext());
		progressBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		tvMsg = new TextView(getContext());
		tvMsg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tvMsg.setTextColor(Color.parseColor("#FFFFFF"));
		tvMsg.setPadding(0, tvMsgPaddingTop, 0, 0);
		tvMsg.setTextSize(13);
		tvMsg.setGravity(Gravity.CENTER);

		llMain.addView(progressBar);
		llMain.addView(tvMsg);

		LinearLayout rootLayout = new LinearLayout(getContext());
		rootLayout.addView(llMain);

		this.setContentView(rootLayout);

		setMessage(msg);
		// The dimAmount field stays 0 unless setScreenAlpha ran before creation, so by default
		// nothing behind the dialog is darkened.
		setScreenAlpha(dimAmount);
	}

	public void setMessage(String msg) {
		// A null or empty message hides the TextView so the spinner is centred on its own.
		if (TextUtils.isEmpty(msg)) {
			tvMsg.setVisibility(View.GONE);
		} else {
			tvMsg.setVisibility(View.VISIBLE);
			tvMsg.setText(msg);
		}
	}

	/**
	 * Clamps the value into 0..1, so 1.5 becomes 1 and -0.2 becomes 0. Alpha is held at 1 so the
	 * dialog itself stays opaque; only the dim of what is behind it changes.
	 */
	public void setScreenAlpha(float dimAmount) {
		if (dimAmount < 0) {
			dimAmount = 0;
		} else if (dimAmount > 1) {
			dimAmount = 1;
		}
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 1.0f;
		lp.dimAmount = dimAmount;
		getWindow().setAttributes(lp);
		// Stores the clamped value so that onCreate applies it again if this is called before the
		// dialog is shown.
		this.dimAmount = dimAmount;
	}

}
