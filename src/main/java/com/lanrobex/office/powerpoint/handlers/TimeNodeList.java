/*
 * Sorts the children of a time node list into thirteen per-kind lists: createChild matches the
 * local name, builds the matching handler, adds it to that kind's list and returns it. Order is
 * kept within each list, but the order between kinds is not recorded, so par, seq, par leaves
 * parallel with two entries and sequence with one, with no trace of how they were interleaved.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class TimeNodeList extends ElementHandler {

    /**
     * Every list is created at construction, so the list for a kind that never appears is empty,
     * not null.
     */
    public List parallel = new ArrayList();//par

    public List sequence = new ArrayList();//seq

    public List exclusive = new ArrayList();//excl

    /**
     * animations holds TLAnimateBehavior handlers from anim elements; the other anim lists each
     * hold their matching behavior type.
     */
    public List animations = new ArrayList();//anim

    public List colorAnimations = new ArrayList();//animClr

    public List effectAnimations = new ArrayList();//animEffect

    public List motionAnimations = new ArrayList();//animMotion

    public List rotationAnimations = new ArrayList();//animRot

    public List scaleAnimations = new ArrayList();//animScale

    public List commands = new ArrayList();//cmd

    public List sets = new ArrayList();//set

    public List audios = new ArrayList();//audio

    public List videos = new ArrayList();//video

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String localName) {
        if ("par".equals(localName)) {
            // Each branch declares the new handler as ElementHandler and adds it to a raw List, so
            // code reading a list must cast entries to the concrete type noted beside that list's
            // field.
            ElementHandler newChild = new ParallelTimeNode();
            parallel.add(newChild);
            return newChild;
        }
        if ("seq".equals(localName)) {
            ElementHandler newChild = new SequenceTimeNode();
            sequence.add(newChild);
            return newChild;
        }
        if ("excl".equals(localName)) {
            ElementHandler newChild = new ExclusiveTimeNode();
            exclusive.add(newChild);
            return newChild;
        }
        if ("anim".equals(localName)) {
            ElementHandler newChild = new TLAnimateBehavior();
            animations.add(newChild);
            return newChild;
        }
        if ("animClr".equals(localName)) {
            ElementHandler newChild = new TLAnimateColorBehavior();
            colorAnimations.add(newChild);
            return newChild;
        }
        if ("animEffect".equals(localName)) {
            ElementHandler newChild = new TLAnimateEffectBehavior();
            effectAnimations.add(newChild);
            return newChild;
        }
        if ("animMotion".equals(localName)) {
            ElementHandler newChild = new TLAnimateMotionBehavior();
            motionAnimations.add(newChild);
            return newChild;
        }
        if ("animRot".equals(localName)) {
            ElementHandler newChild = new TLAnimateRotationBehavior();
            rotationAnimations.add(newChild);
            return newChild;
        }
        if ("animScale".equals(localName)) {
            ElementHandler newChild = new TLAnimateScaleBehavior();
            scaleAnimations.add(newChild);
            return newChild;
        }
        if ("cmd".equals(localName)) {
            ElementHandler newChild = new CommandBehavior();
            commands.add(newChild);
            return newChild;
        }
        if ("set".equals(localName)) {
            ElementHandler newChild = new SetBehavior();
            sets.add(newChild);
            return newChild;
        }
        if ("audio".equals(localName)) {
            ElementHandler newChild = new AudioElement();
            audios.add(newChild);
            return newChild;
        }
        if ("video".equals(localName)) {
            ElementHandler newChild = new VideoElement();
            videos.add(newChild);
            return newChild;
        }
        // A local name that is not among the thirteen above throws a RuntimeException with the
        // name in the message.
        throw new RuntimeException("Element 'CT_TimeNodeList' sholdn't have child element '" + localName + "'!");
    }

}
