package app.api;

/**
 * The news page that PosterCallback hands a menu's posters to (a NewsFragmentWrapper).
 */
public interface NewsFragmentListener {
}
