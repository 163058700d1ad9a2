package app.event;

/**
 * Posted once the cache has been cleared; its type alone is the message.
 */
public class CacheClearEvent {

}
