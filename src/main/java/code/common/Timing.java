/*
 * Runs a one-second countdown into a TextView, such as a send-code button. startTiming fixes an
 * end time in whole seconds and posts a message to a Handler. Each tick recomputes the remaining
 * seconds from the clock, formats them with clickedText and reposts until zero, when removeTime
 * restores unClickText and notifies the listener. setTextView and setTimingComplete must be called
 * before startTiming; without a view it reports completion and does not count.
 */
package code.common;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 计算时间使用
 */

public class Timing {

    private static final int WHAT = 0;

    /**
     * Milliseconds between ticks.
     */
    private static final int DELAY = 1000;

    /**
     * 未计时时的显示
     */
    private String unClickText = "发送验证码";

    /**
     * 点击之后
     */
    private String clickedText = "%1$dS";

    private TextView txView;

    private TimerHandler mTimerHandler;

    /**
     * Default countdown length in seconds; the constructor and setTime accept only values above 1
     * and otherwise keep the current value.
     */
    private int initTime = 60;

    /**
     * Absolute end time in epoch seconds, fixed when startTiming runs.
     */
    private int totalTime;

    /**
     * Remaining seconds from the last tick; removeTime sets it back to zero.
     */
    private int curTime;

    private TimingComplete mComplete;

    public Timing(){}

    /**
     *
     * @param initTime 初始化时间
     * @param clickedText 点击之后的显示 为null时不计时
     * @param unClickText 未计时时的显示
     */
    public Timing(int initTime,String clickedText,String unClickText){
        if(initTime > 1){
            this.initTime = initTime;
        }

        // A null clickedText here makes startTiming skip the countdown.
        this.clickedText = clickedText;

        this.unClickText = unClickText;

    }


    public void setClickText(String text){
        this.clickedText = text;
    }

    public void setUnClickText(String text){
        this.unClickText = text;
    }

    public void setTime(int time){
        if(time > 1){
            this.initTime = time;
        }

    }

    public void startTiming() {
        // With no format or no view there is nothing to count into, so the listener gets only
        // onComplete, never onStart.
        if (this.clickedText == null || this.txView == null) {
            if (mComplete != null) {
                mComplete.onComplete();
            }
        } else {
            if (mComplete != null) {
                mComplete.onStart();
            }
            if (mTimerHandler == null) {
                mTimerHandler = new TimerHandler(this);
            }
            // Shows the bare number first; the first tick replaces it with the formatted text.
            this.txView.setText(this.initTime + "");
            // At clock 1000000 s with initTime 60, totalTime is 1000060. Ticks then show 60, 59
            // and so on. Counting from the clock rather than decrementing keeps the number right
            // when a tick arrives late.
            totalTime = (int) (System.currentTimeMillis() / 1000) + this.initTime;
            mTimerHandler.sendEmptyMessage(WHAT);
        }
    }

    /**
     * Calls onComplete on an early cancel too, not only when the count runs out.
     */
    public void removeTime() {
        if(mComplete != null){
            mComplete.onComplete();
        }
        if (txView != null) {
            txView.setText(unClickText);
        }
        if (mTimerHandler != null) {
            mTimerHandler.removeMessages(WHAT);
        }
        curTime = 0;
    }

    /**
     * Stops ticking without restoring the text or notifying the listener.
     */
    public void stopTime(){
        if(mTimerHandler != null){
            mTimerHandler.removeMessages(WHAT);
        }
    }

    private void upTime() {
        curTime = totalTime - (int) (System.currentTimeMillis() / 1000);
        if(txView != null){
            txView.setText(String.format(clickedText,curTime));
        }
        // Clears any queued tick before posting the next, so a second startTiming while running
        // merges into a single tick chain.
        mTimerHandler.removeMessages(WHAT);
        if (curTime > 0) {
            mTimerHandler.sendEmptyMessageDelayed(WHAT, DELAY);
        } else {
            removeTime();
        }
    }

    public void setTextView(TextView txView){

        this.txView = txView;
    }

    public void setTimingComplete(TimingComplete complete){
        mComplete = complete;
    }


    /**
     * Static, with a weak reference, so queued messages do not keep Timing and its TextView alive;
     * ticks for a collected Timing are dropped.
     */
    private static final class TimerHandler extends Handler {

        private WeakReference<Timing> mReference;

        public TimerHandler(Timing timing) {
            mReference = new WeakReference<>(timing);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mReference != null && mReference.get() != null) {
                mReference.get().upTime();
            }
        }
    }

    public interface TimingComplete{
        /**
         * 计时开始时
         */
        void onStart();

        /**
         * 计时结束
         */
        void onComplete();
    }
}
