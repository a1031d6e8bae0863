/*
 * Turns a CustomField into a CUSTOM_FIELD prompt and holds the value the user has chosen for it.
 * The type predicates, id, name and linked flags all read from the wrapped field. equals and
 * hashCode combine the field with the selected value, so a prompt's identity changes whenever a
 * selection is made. isComplete lets non-validated fields pass without a selection and requires
 * one otherwise.
 */
package com.rennefen.prompt;

import com.rennefen.enums.CustomFieldType;
import com.rennefen.enums.EmbeddedPromptType;
import com.rennefen.models.customfield.CustomField;
import com.rennefen.models.customfield.CustomFieldValue;

public class EmbeddedPromptCustomField extends EmbeddedPrompt {

    private static final long serialVersionUID = 3787990289518727462L;

    /**
     * The constructor does not check this for null, but getId, getCustomFieldName, the type
     * predicates and getDisplayValue all dereference it.
     */
    private CustomField field;
    private CustomFieldValue selectedValue;

    public EmbeddedPromptCustomField(CustomField field) {
        super(EmbeddedPromptType.CUSTOM_FIELD);
        this.field = field;
    }

    public CustomField getField() {
        return field;
    }

    public int getId() {
        return field.getId();
    }

    public String getCustomFieldName() {
        return field.getName();
    }

    public boolean isNonValidated() {
        return CustomFieldType.NON_VALIDATED.equals(field.getType());
    }

    public boolean isOption() {
        return CustomFieldType.OPTION.equals(field.getType());
    }

    /**
     * True for the DROPDOWN type, while isDropdown below is true for SIMPLE_DROPDOWN; each maps to
     * exactly one enum constant.
     */
    public boolean isSearchable() {
        return CustomFieldType.DROPDOWN.equals(field.getType());
    }

    public boolean isDropdown() {
        return CustomFieldType.SIMPLE_DROPDOWN.equals(field.getType());
    }

    public boolean isLinkedChild() {
        return field.isLinkedChild();
    }

    public boolean isLinkedParent() {
        return field.isLinkedParent();
    }

    /**
     * selectedValue takes part in the hash, so calling setSelectedValue changes the hash code. An
     * instance kept in a hash-based collection would have to be removed and re-added around that
     * call.
     */
    @Override
    public int hashCode() {
        final int prime = 3049;
        int result = 1;
        result = prime * result + ((field == null) ? 0 : field.hashCode());
        result = prime * result + ((selectedValue == null) ? 0 : selectedValue.hashCode());
        return result;
    }

    /**
     * EmbeddedPrompts.indexOf relies on this method, so two distinct prompts for an equal field
     * with equal selections are found as the same prompt.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        EmbeddedPromptCustomField other = (EmbeddedPromptCustomField) obj;
        if (field == null) {
            if (other.field != null) {
                return false;
            }
        } else if (!field.equals(other.field)) {
            return false;
        }
        if (selectedValue == null) {
            if (other.selectedValue != null) {
                return false;
            }
        } else if (!selectedValue.equals(other.selectedValue)) {
            return false;
        }
        return true;
    }

    public void setSelectedValue(CustomFieldValue selectedValue) {
        this.selectedValue = selectedValue;
    }

    public CustomFieldValue getSelectedValue() {
        return selectedValue;
    }

    @Override
    public String getDisplayValue() {
        // Returns an empty string when nothing is selected; otherwise the value formats itself
        // using the field's type.
        StringBuilder builder = new StringBuilder();
        if (selectedValue != null) {
            builder.append(selectedValue.toString(field.getType()));
        }
        return builder.toString();
    }

    @Override
    public boolean isComplete() {
        // A NON_VALIDATED field counts as complete even with a null selection; every other type
        // needs a non-null selectedValue.
        boolean isComplete = false;
        // Non validated prompts are always marked as complete
        if (this.isNonValidated()) {
            isComplete = true;
        } else {
            isComplete = (selectedValue != null);
        }
        return isComplete;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("EmbeddedPromptCustomField [field=").append(field).append(", selectedValue=").append(selectedValue).append("]").toString();
    }
}
