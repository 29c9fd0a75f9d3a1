package e.j.d.o.b.c;

/**
 * The page an interaction bar belongs to: it gives the bar its counts and states.
 */
public interface InteractionHost {
    void setInteractionEnabled(boolean enabled);

    InteractionData.InteractionInfo createInteractionData();
}
