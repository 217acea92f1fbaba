/*
 * Keeps touch observers in one list and routes pointer events through it front to back. Observers
 * given priorities by nextHighPriority go to the front, and those from nextLowPriority go to the
 * back. touchDown remembers, per pointer, the first observer that accepts. touchDragged cancels it
 * once the pointer leaves its area. touchUp offers the release in order, then cancels and forgets
 * whatever that pointer still holds.
 */
package pl.calnovik.gravityescape.input.touch;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Disposable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;

public class TouchDispatcher implements Disposable {
    /**
     * The class name after its last dot: "class a.b.TouchDispatcher" gives "TouchDispatcher".
     */
    private static final String TAG = TouchDispatcher.class.toString().substring(
            TouchDispatcher.class.toString().lastIndexOf('.') + 1);
    private final LinkedList<TouchObserver> observers = new LinkedList<TouchObserver>();
    /**
     * For each pointer id, the observers that accepted its touchDown and have not been cleared
     * yet.
     */
    private final HashMap<Integer, LinkedList<TouchObserver>> observersByPointer = new HashMap<Integer, LinkedList<TouchObserver>>();
    /**
     * Both start at 0, so the first nextHighPriority call returns 1 and the first nextLowPriority
     * call returns -1.
     */
    private int highestPriority = 0;
    private int lowestPriority = 0;
    private String name;

    public TouchDispatcher(String name) {
        this.name = name;
    }

    public void registerObserver(TouchObserver obs) {
        if (obs.getPriority() > highestPriority) {
            highestPriority = obs.getPriority();
        }
        if (obs.getPriority() < lowestPriority) {
            lowestPriority = obs.getPriority();
        }
        // After the range is widened, a new highest is added at the front and a new lowest at the
        // back. Any other priority is inserted before the first listed observer whose priority is
        // at least its own.
        if (obs.getPriority() == highestPriority) {
            observers.addFirst(obs);
        } else if (obs.getPriority() == lowestPriority) {
            observers.addLast(obs);
        } else {
            int i = 0;
            for (TouchObserver o : observers) {
                if (o.getPriority() >= obs.getPriority()) {
                    observers.add(i, obs);
                    break;
                }
                ++i;
            }
        }
        Gdx.app.debug(TAG, "New " + name + " observer, current number " + observers.size());
    }

    public TouchObserver unregisterObserver(TouchObserver obs) {
        // indexOf gives -1 for an observer that is not listed, and remove(-1) then throws
        // IndexOutOfBoundsException.
        return removeObserverAt(observers.indexOf(obs));
    }

    public TouchObserver removeObserverAt(int i) {
        Gdx.app.debug(TAG, "unregisterObserver " + name + " " + i + " size " + observers.size());
        TouchObserver result = observers.remove(i);
        if (result.getPriority() == highestPriority) {
            ListIterator<TouchObserver> li = observers.listIterator(i);
            if (observers.isEmpty()) {
                highestPriority = 0;
                lowestPriority = 0;
            } else {
                // This needs an observer after the removed slot, because next() throws
                // NoSuchElementException otherwise. highestPriority drops by one only if that
                // observer is the last one and the observer before the slot is ranked lower.
                li.next();
                if (!li.hasNext()) {
                    li.previous();
                    if (li.hasPrevious()) {
                        if (li.previous().getPriority() < highestPriority) {
                            --highestPriority;
                        }
                    }
                }
            }
        } else if (result.getPriority() == lowestPriority) {
            ListIterator<TouchObserver> li = observers.listIterator(i);
            if (observers.isEmpty()) {
                highestPriority = 0;
                lowestPriority = 0;
            } else {
                // This needs an observer before the removed slot. lowestPriority rises by one only
                // when the removed observer was second and the observer now in that place is
                // ranked higher.
                li.previous();
                if (!li.hasPrevious()) {
                    li.next();
                    if (li.hasNext()) {
                        if (li.next().getPriority() > lowestPriority) {
                            ++lowestPriority;
                        }
                    }
                }
            }
        }
        return result;
    }

    public boolean touchDown(float x, float y, int pointer) {
        if (!observersByPointer.containsKey(pointer)) {
            observersByPointer.put(pointer, new LinkedList<TouchObserver>());
        }
        for (TouchObserver obs : observers) {
            if (obs.touchDown(x, y)) {
                observersByPointer.get(pointer).add(obs);
                return true;
            } else {
                continue;
            }
        }
        return false;
    }

    public boolean touchUp(float x, float y, int pointer) {
        for (TouchObserver obs : observers) {
            if (obs.touchUp(x, y)) {
                releasePointer(pointer);
                return true;
            } else {
                continue;
            }
        }
        releasePointer(pointer);
        return false;
    }

    public boolean touchDragged(float x, float y, int pointer) {
        // touchDown creates an entry for every pointer it sees, so once a pointer has touched down
        // its drags are consumed, even with an empty list.
        if (!observersByPointer.isEmpty() && observersByPointer.get(pointer) != null) {
            for (TouchObserver obs : observersByPointer.get(pointer)) {
                if (!obs.contains(x, y)) {
                    obs.cancel();
                    observersByPointer.get(pointer).clear();
                    break;
                }
            }
            return true;
        }
        return false;
    }

    private void releasePointer(int pointer) {
        if (observersByPointer.get(pointer) != null) {
            for (TouchObserver obs : observersByPointer.get(pointer)) {
                obs.cancel();
            }
            observersByPointer.get(pointer).clear();
        }
    }

    public int nextHighPriority() {
        return ++highestPriority;
    }

    public int nextLowPriority() {
        return --lowestPriority;
    }

    @Override
    public void dispose() {
        observers.clear();
        observersByPointer.clear();
    }
}
