/*
 * Event carrying a login flag; LoginResultListener posts it with true after a successful login.
 */
package app.event;

public class LoginEvent {

    public boolean loggedIn;

    public LoginEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

}
