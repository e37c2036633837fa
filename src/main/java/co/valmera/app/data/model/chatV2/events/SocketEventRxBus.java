/*
 * Relays events through one PublishSubject. send reaches only the current subscribers, so an event
 * sent before a screen subscribes is never replayed to it.
 */
package co.valmera.app.data.model.chatV2.events;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Hands the socket's events to the screens that listen while they are shown.
 */
public class SocketEventRxBus {

    private final PublishSubject<BaseSocketEvent> bus = PublishSubject.create();

    public void send(BaseSocketEvent event) {
        bus.onNext(event);
    }

    public Observable<BaseSocketEvent> toObservable() {
        return bus;
    }
}
