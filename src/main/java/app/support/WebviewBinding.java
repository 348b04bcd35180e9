package app.support;

/** A context with the preferences file it opened (the review prompt's store of its last request). */
public final class WebviewBinding {
    public final Object context;
    public final Object preferences;

    public WebviewBinding(Object context, Object preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
