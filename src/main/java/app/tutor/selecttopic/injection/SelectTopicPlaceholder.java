/*
 * Declares an empty public class with no members and no behavior.
 */
package app.tutor.selecttopic.injection;

public class SelectTopicPlaceholder {
}
