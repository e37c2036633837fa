/*
 * A Dagger factory that builds a MessageAttachmentRepository from the supplied context; each get
 * call constructs a new repository, and with it a new Room database object built in its
 * constructor.
 */
package app.obrirel;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageAttachmentRepository_Factory implements Factory<MessageAttachmentRepository> {
    public final Provider<Context> contextProvider;

    public MessageAttachmentRepository_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static Factory<MessageAttachmentRepository> create(Provider<Context> contextProvider) {
        return new MessageAttachmentRepository_Factory(contextProvider);
    }

    @Override
    public MessageAttachmentRepository get() {
        return new MessageAttachmentRepository(contextProvider.get());
    }

}
