package pl.calnovik.gravityescape.input.touch;

/**
 * Hit test, press, release and cancel callbacks, plus the priority the dispatcher sorts by.
 */
public interface TouchObserver {
    public void onPress();

    public boolean contains(float x, float y);

    public void onRelease();

    public boolean touchDown(float x, float y);

    public boolean touchUp(float x, float y);

    public void cancel();

    public int getPriority();
}
