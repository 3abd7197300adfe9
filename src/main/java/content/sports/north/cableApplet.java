/*
 * Declares an applet with no members of its own, so it behaves exactly as BaseApplet.
 */
package content.sports.north;

import core.client.applet.BaseApplet;

public class cableApplet extends BaseApplet {
}
