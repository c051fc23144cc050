/*
 * A mutable string set pre-filled with three permission names.
 */
package app.login;

import java.util.HashSet;

public final class PublishPermissions extends HashSet<String> {
  public PublishPermissions() {
    add("ads_management");
    add("create_event");
    add("rsvp_event");
  }
}
