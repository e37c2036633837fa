/*
 * Declares an empty public class with no members or behaviour.
 */
package app.ui.cms.web;

public class CmsWebPlaceholder {
}
