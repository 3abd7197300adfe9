/*
 * Applet subclass that overrides nothing, so it acts as a plain java.applet.Applet.
 */
package core.client.applet;

import java.applet.Applet;

public class BaseApplet extends Applet {
}
