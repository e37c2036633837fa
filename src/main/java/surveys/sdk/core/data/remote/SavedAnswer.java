/*
 * Only metadata is mapped; Moshi by default skips any other fields of the reply.
 */
package surveys.sdk.core.data.remote;

/**
 * The service's reply to a sent answer: its metadata carries the visitor id.
 */
public class SavedAnswer {

    public AnswerMetadata metadata;
}
