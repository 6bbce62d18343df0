/*
 * Pairs an interaction action with the mouse-event record that followed it, keeping its owning
 * container and naming the trigger from both records' instances.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.interaction.InteractionAction;

public final class ActionBinding {
    private InteractionAction action;
    private MouseEventAction event;
    final SlideInteractionContainer owner;
    private String eventName;

    public ActionBinding(SlideInteractionContainer owner, InteractionAction action, MouseEventAction event) {
        this.owner = owner;
        this.action = action;
        this.event = event;
        // Both instances 0 name a click and both 1 a hover; mixed or other instances leave
        // eventName null.
        if (action.getInstance() == 0 && event.getInstance() == 0) {
            this.eventName = "MouseClick";
        } else if (1 == action.getInstance() && 1 == event.getInstance()) {
            this.eventName = "MouseOver";
        }
    }
}
