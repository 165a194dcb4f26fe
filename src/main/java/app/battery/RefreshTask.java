/*
 * Runnable that has the held clock view update its time and then calls invalidate on it.
 */
package app.battery;

public class RefreshTask implements Runnable {

    public final ClockView clockView;

    public RefreshTask(final ClockView clockView) {
        this.clockView = clockView;
    }

    @Override
    public void run() {
        clockView.updateTime();
        clockView.invalidate();
    }
}
