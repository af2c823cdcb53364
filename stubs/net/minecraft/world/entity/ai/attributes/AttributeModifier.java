// Stand-in for Minecraft 1.20.1 (not the real game): a change to an attribute's value, known by its UUID.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public AttributeModifier(String name, double amount, Operation operation) {
        this(UUID.randomUUID(), name, amount, operation);
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** getOperation */
    public Operation m_22217_() {
        return operation;
    }

    /** getAmount */
    public double m_22218_() {
        return amount;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AttributeModifier other && other.id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        // Lists the fields bare, while Minecraft's version labels each one, as in amount=.
        return "AttributeModifier{" + amount + ", " + operation + ", " + name + ", " + id + "}";
    }

    public enum Operation {
        ADDITION,
        MULTIPLY_BASE,
        MULTIPLY_TOTAL
    }
}
