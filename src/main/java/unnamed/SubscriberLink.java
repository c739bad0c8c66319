/*
 * Adds nothing to BaseSubscriber; it only hands its group to the superclass constructor.
 */
package unnamed;

public final class SubscriberLink extends BaseSubscriber {

    public SubscriberLink(SubscriberSource group) {
        super(group);
    }
}
