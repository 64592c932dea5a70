/*
 * Filters rapid repeated clicks. onClick is final, so subclasses cannot bypass it; it timestamps
 * each click and sends it to onClickValid or onClickInvalid depending on the time since the
 * previous click.
 */
package code.common;

import android.view.View;

/**
 * 防止快速点击事件<br>
 *     必须要重写 {@link OnClickListenerPreventFast#onClickValid(View)} 方法
 */
public abstract class OnClickListenerPreventFast implements View.OnClickListener {

    private int intervalTime;

    /**
     * Zero means no click has been seen yet, so the first click is always valid.
     */
    private long lastTime = 0;

    /**
     * 默认500毫秒算连续点击
     */
    public OnClickListenerPreventFast() {
        this(500);
    }

    /**
     * @param intervalTime 定义连续点击的时间间隔
     */
    public OnClickListenerPreventFast(int intervalTime){
        this.intervalTime = intervalTime;
    }

    /**
     * Every click moves lastTime forward, valid or not, so steady tapping faster than the interval
     * keeps being rejected. With 500 ms, clicks at 0, 400 and 800 ms give one valid click, since
     * 400 is not over 500. The test is strict, so clicks exactly 500 ms apart also count as
     * invalid.
     */
    @Override
    public final void onClick(View v) {
        if (lastTime > 0) {
            long tempTime = System.currentTimeMillis();
            if (tempTime - lastTime > intervalTime) {
                lastTime = tempTime;
                onClickValid(v);
            }else{
                lastTime = tempTime;
                onClickInvalid(v);
            }
        }else{
            lastTime = System.currentTimeMillis();
            onClickValid(v);
        }
    }

    /**
     * 连续点击事件
     */
    public void onClickInvalid(View view){

    };

    /**
     * 不是连续点击事件
     */
    public abstract void onClickValid(View view);

}
