/*
 * Routes Message objects to EventListener registrations keyed by message type. Instant messages go
 * out at once; delayed ones wait in a queue that update advances by delta each call, dispatching
 * each once it reports done. Registrations and removals requested while a dispatch is running are
 * held in pending lists and applied in the next update, so no receiver set is changed while it is
 * being iterated. Delayed messages sent during update likewise wait in a second queue, which is
 * moved into the main one at the end of update.
 */
package pl.calnovik.gravityescape.engine;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.calnovik.gravityescape.core.events.EventListener;
import pl.calnovik.gravityescape.core.events.Message;

/** 
 * System wysyłania wiadomości pomiędzy obiektami nie mającymi ze sobą bezpośredniej relacji.
 */
public class MessageDispatcher {

    private static final String tag = MessageDispatcher.class.getSimpleName();

    /**
     * True only inside update; a delayed message sent then goes to deferredQueue because
     * messageQueue is being iterated.
     */
    private boolean updating = false;
    private boolean dispatching = false;
    /**
     * Each message type maps to a HashSet, so a listener registered twice for one type is kept
     * once, matched by ListenerRegistration equality on tag or receiver.
     */
    private final Map<String, Set<ListenerRegistration>> receiversByType = new HashMap<String, Set<ListenerRegistration>>();
    private final List<Message> messageQueue = new ArrayList<Message>();
    private final List<Message> deferredQueue = new ArrayList<Message>();
    private final List<ListenerRegistration> pendingRemovals = new ArrayList<ListenerRegistration>();
    private final List<ListenerRegistration> pendingAdditions = new ArrayList<ListenerRegistration>();


    protected MessageDispatcher() {}

    public void registerTagged(String tag, EventListener messageReceiver, String... messagesTypes) {
        if (messagesTypes == null || messagesTypes.length <= 0) {
            throw new IllegalArgumentException("messagesTypes musi być różne od null i nie puste");
        }

        final ListenerRegistration registration = new ListenerRegistration(this, messageReceiver, tag, messagesTypes);

        // W trakcie rozsyłania dodanie odkładamy do update
        if (dispatching) {
            // Applied only on the next update, so a listener added by a handler gets no messages
            // until then.
            pendingAdditions.add(registration);
        } else {
            addReceiver(registration);
        }
    }

    private void addReceiver(ListenerRegistration registration) {
        Gdx.app.debug(tag, "adding " + registration);

        for (String type : registration.messageTypes) {
            Set<ListenerRegistration> receivers = receiversByType.get(type);
            
            if (receivers == null) {
                receivers = new HashSet<ListenerRegistration>();
                receiversByType.put(type, receivers);
            }
            
            // A registration that equals one already in the set is not added, and the old one
            // stays.
            receivers.add(registration);
        }
    }

    public void unregister(EventListener messageReceiver, String... messagesTypes) {
        if (messagesTypes == null || messagesTypes.length <= 0) {
            throw new IllegalArgumentException("messagesTypes musi być różne od null i nie puste");
        }

        // Built with a null tag, so it matches a stored registration by its receiver.
        final ListenerRegistration registration = new ListenerRegistration(this, messageReceiver, null, messagesTypes);

        // W trakcie rozsyłania usunięcie odkładamy do update
        if (dispatching) {
            pendingRemovals.add(registration);
        } else {
            removeReceiver(registration);
        }
    }

    private void removeReceiver(ListenerRegistration registration) {
        Gdx.app.debug(tag, "removing " + registration);

        if (dispatching) {
            pendingRemovals.add(registration);
        } else if (registration.messageTypes != null) {
            for (String type : registration.messageTypes) {
                Set<ListenerRegistration> receivers = receiversByType.get(type);
                // Logs an error when the type has no set or the receiver was not in it; other
                // types are still processed.
                if (receivers == null || !receivers.remove(registration)) {
                    Gdx.app.error(tag, "Remove dla messagesType " + type + " messageReceiver " + registration + " zwróciło false");
                }
            }
        } else {
            // Registrations without types are taken out of every type's set.
            for (Set<ListenerRegistration> receivers : receiversByType.values()) {
                receivers.remove(registration);
            }
        }
    }

    public void dispatch(Message m) {
        Gdx.app.debug(tag, new StringBuilder()
                .append("Message to dispatch ")
                .append(m.getType())
                .append(" delay ")
                .append(m.getDelay() == Message.INSTANT ? "INSTANT" : Float.toString(m.getDelay()))
                .toString());

        if (m.isInstant()) {
            dispatchNow(m);
        } else if (updating) {
            deferredQueue.add(m);
        } else {
            messageQueue.add(m);
        }
    }

    private void dispatchNow(Message m) {
        // An instant message sent by a receiver is dispatched inside the outer one, which still
        // iterates its set when this returns.
        final boolean outerDispatching = dispatching;
        dispatching = true;

        Gdx.app.debug(tag, new StringBuilder()
                .append("Dispatching message ")
                .append(m.getType())
                .append(" delay ")
                .append(m.getDelay() == Message.INSTANT ? "INSTANT" : Float.toString(m.getDelay()))
                .toString());

        final Set<ListenerRegistration> messageReceivers = receiversByType.get(m.getType());
        if (messageReceivers != null) {
        	
            for (ListenerRegistration registration : messageReceivers) {
                Gdx.app.debug(tag, "Dispatching message " + m.getType() + " to " + registration.receiver.getClass().getSimpleName());
                registration.receiver.handleEvent(m);
            }
            
        } else {
            // A message with no receivers is only logged and dropped.
            Gdx.app.error(tag, "brak receiverów dla wiadomości " + m.getType());
        }

        dispatching = outerDispatching;
    }


    public void update(float delta) {
        updating = true;

        // A message is advanced by delta and, once isDone is true, removed through the iterator
        // and then dispatched; others wait for the next update.
        for (Iterator<Message> it = messageQueue.iterator(); it.hasNext();) {
            final Message m = it.next();

            m.update(delta);
            if (m.isDone()) {
                it.remove();
                dispatchNow(m);
            }
        }

        // Pending changes are applied after the queue pass, when no dispatch is running.
        if (!pendingAdditions.isEmpty()) {
            for (ListenerRegistration registration : pendingAdditions) {
                addReceiver(registration);
            }
            pendingAdditions.clear();
        }

        if (!pendingRemovals.isEmpty()) {
            for (ListenerRegistration registration : pendingRemovals) {
                removeReceiver(registration);
            }
            pendingRemovals.clear();
        }

        // Messages deferred in this pass join the main queue now and are first advanced on the
        // next update.
        if (!deferredQueue.isEmpty()) {
            messageQueue.addAll(deferredQueue);
            deferredQueue.clear();
        }

        updating = false;
    }


}
