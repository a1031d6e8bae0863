/*
 * Holds one custom field's definition as a serializable value object: its id, name and type, plus
 * the ids and flags that tie a linked parent field to its child field. Equality and hashing both
 * use all seven fields, so two instances for the same field match only when every link id and flag
 * also agree.
 */
package com.rennefen.models.customfield;

import com.rennefen.enums.CustomFieldType;

import java.io.Serializable;

/**
 * This class models a custom field of the server. A linked parent field
 * names its child field, whose values depend on the value chosen in the
 * parent.
 * 
 */
public class CustomField implements Serializable {

    private static final long serialVersionUID = 6052771387731092684L;

    private int             id;
    /**
     * Id of the field whose values depend on this one; an int, so it stays 0 until set, as for the
     * plain fields in the session tests.
     */
    private int             childId;
    /**
     * The same kind of link seen from the child's side; it also stays 0 unless set.
     */
    private int             parentId;
    private String          name;
    private CustomFieldType type;
    private boolean         linkedChild;
    private boolean         linkedParent;

    @Override
    public String toString () {
        // The two linked flags are left out, so two fields that print the same can still be
        // unequal under equals.
        return new StringBuffer().append("CustomField [id=").append(id).append(", name=").append(name).append(", type=").append(type)
                .append(", parentId=").append(parentId).append(", childId=").append(childId).append("]").toString();
    }

    @Override
    public int hashCode () {
        // Mixes in every field in the same order that equals compares them, so equal objects
        // always give equal hashes; int overflow just wraps, which does no harm to a hash.
        final int prime = 3079;
        int result = 1;
        result = prime * result + this.id;
        result = prime * result + this.childId;
        result = prime * result + this.parentId;
        // A null name or type adds 0, which matches equals treating two nulls as equal.
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        result = prime * result + ((this.type == null) ? 0 : this.type.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = prime * result + (this.linkedChild ? 1231 : 1237);
        result = prime * result + (this.linkedParent ? 1231 : 1237);
        return result;
    }

    @Override
    public boolean equals (Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals a plain CustomField, and equals stays symmetric.
        if (getClass() != obj.getClass())
            return false;
        CustomField other = (CustomField) obj;
        // Name and type are compared null-safely before the primitive fields, so a null name is
        // never dereferenced.
        if (this.name == null) {
            if (other.name != null)
                return false;
        }
        else if (!this.name.equals(other.name))
            return false;
        if (this.type == null) {
            if (other.type != null)
                return false;
        }
        else if (!this.type.equals(other.type))
            return false;
        return this.id == other.id && this.childId == other.childId && this.parentId == other.parentId
                && this.linkedChild == other.linkedChild && this.linkedParent == other.linkedParent;
    }

    public int getId () {
        return id;
    }

    public void setId (int id) {
        this.id = id;
    }

    public int getChildId () {
        return childId;
    }

    public void setChildId (int childId) {
        this.childId = childId;
    }

    public int getParentId () {
        return parentId;
    }

    public void setParentId (int parentId) {
        this.parentId = parentId;
    }

    public String getName () {
        return name;
    }

    public void setName (String name) {
        this.name = name;
    }

    public CustomFieldType getType () {
        return type;
    }

    public void setType (CustomFieldType type) {
        this.type = type;
    }

    public boolean isLinkedChild () {
        return linkedChild;
    }

    public void setLinkedChild (boolean linkedChild) {
        this.linkedChild = linkedChild;
    }

    public boolean isLinkedParent () {
        return linkedParent;
    }

    public void setLinkedParent (boolean linkedParent) {
        this.linkedParent = linkedParent;
    }

}
