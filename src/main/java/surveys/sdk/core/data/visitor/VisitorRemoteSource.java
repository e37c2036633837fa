/*
 * Thin wrapper whose getVisitorKey defers to VisitorRepository, so every caller gets the key that
 * the repository creates and stores.
 */
package surveys.sdk.core.data.visitor;

import android.content.Context;

import surveys.sdk.core.utils.ErrorLogger;

/**
 * Who the survey service's calls are made for: this install's visitor.
 */
public class VisitorRemoteSource {

    private final VisitorRepository repository;

    public VisitorRemoteSource(Context context, VisitorRepository repository, ErrorLogger logger) {
        this.repository = repository;
    }

    public String getVisitorKey() {
        return repository.getVisitorKey();
    }
}
