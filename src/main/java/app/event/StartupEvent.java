package app.event;

/**
 * Posted by PreloadTask once its start-up work has run; its type alone is the message.
 */
public class StartupEvent {

}
