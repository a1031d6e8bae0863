/*
 * Keeps an ordered list of prompts together with a cursor, promptIndex, that marks the prompt
 * currently shown. moveNext and movePrevious advance or step back the cursor and return
 * CHANGE_PROMPT, UNLOCK_COPIER or LOGOUT to tell the caller what to do next. The find methods can
 * also reposition the cursor, and applyLastUsedValues pre-fills field prompts and places the
 * cursor on the first prompt that still needs input. set clears a linked child's selection
 * whenever its parent prompt is replaced, and getCurrentPrompt reads whatever the cursor holds at
 * that moment.
 */
package com.rennefen.prompt;

import com.rennefen.enums.EmbeddedPromptResult;
import com.rennefen.enums.EmbeddedPromptType;
import com.rennefen.models.customfield.CustomFieldValue;

import java.util.ArrayList;
import java.util.List;

public class EmbeddedPrompts extends ArrayList {

    private static final long serialVersionUID = -2027208098244109228L;

    /**
     * Normally lies between 0 and size()-1, but applyLastUsedValues can leave it equal to size().
     * At that value getCurrentPrompt throws IndexOutOfBoundsException.
     */
    private int promptIndex;
    private boolean hasSeenCommentsPrompt;

    public EmbeddedPrompts() {
        promptIndex = 0;
    }

    /**
     * The loop variable shadows the cursor field. With moveTo true, the first prompt whose field
     * id matches is returned and the cursor moves to it. With moveTo false, the loop keeps going,
     * so the last match is returned and the cursor is left alone. For example, if field 4 sits at
     * indexes 1 and 3, moveTo true returns index 1 and sets the cursor to 1, while false returns
     * index 3.
     */
    public EmbeddedPromptCustomField findFieldPrompt(int fieldId, boolean moveTo) {
        EmbeddedPromptCustomField toReturn = null;

        for (int promptIndex = 0; promptIndex < this.size(); promptIndex++) {
            EmbeddedPrompt prompt = (EmbeddedPrompt) this.get(promptIndex);
            if (prompt instanceof EmbeddedPromptCustomField) {
                EmbeddedPromptCustomField fieldPrompt = (EmbeddedPromptCustomField) prompt;

                if (fieldPrompt.getField().getId() == fieldId) {
                    toReturn = fieldPrompt;
                    if (moveTo) {
                        this.promptIndex = promptIndex;
                        break;
                    }
                }
            }// if
        }// for

        return toReturn;
    }

    /**
     * Stores the value without checking it against size(); a bad index only shows up later, in
     * getCurrentPrompt.
     */
    public void setPromptIndex(int startAtPromptIndex){
        this.promptIndex = startAtPromptIndex;
    }
    
    public void reset() {
    }

    /**
     * Calls equals on each stored prompt in order and returns the first position that matches, or
     * -1 if none does. For custom-field prompts the match is on field plus selected value.
     */
    public int indexOf(EmbeddedPrompt prompt) {
        int index = -1;

        for (int i = 0; i < size(); i++) {
            EmbeddedPrompt toMatch = (EmbeddedPrompt) get(i);
            if (toMatch.equals(prompt)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Returns the first custom-field prompt whose id equals the child's parentId, or null when
     * there is no such prompt.
     */
    public EmbeddedPromptCustomField getParent(EmbeddedPromptCustomField child) {
        EmbeddedPromptCustomField parent = null;
        for (int i = 0; i < size(); i++) {
            EmbeddedPrompt toMatch = (EmbeddedPrompt) get(i);

            if (toMatch instanceof EmbeddedPromptCustomField && ((EmbeddedPromptCustomField) toMatch).getId() == child.getField().getParentId()) {
                parent = (EmbeddedPromptCustomField) toMatch;
                break;
            }
        }

        return parent;
    }

    /**
     * Looks at the last element only, so a summary placed anywhere else is not counted. On an
     * empty list, get(-1) throws.
     */
    public boolean hasSummary() {
        return get(size() - 1) instanceof EmbeddedPromptsSummary;
    }

    @Override
    public Object set(int position, Object toSet) {
        Object toReturn = super.set(position, toSet);

        if (toSet instanceof EmbeddedPromptCustomField) {
            EmbeddedPromptCustomField prompt = (EmbeddedPromptCustomField) toSet;

            // If a parent has been selected, clear out existing values in the child prompt
            if (prompt.getField().isLinkedParent()) {
                EmbeddedPromptCustomField child = (EmbeddedPromptCustomField) get(position + 1);
                child.setSelectedValue(null); // Clear out selections
            }
        }

        return toReturn;
    }

    /**
     * Counts every prompt that reports incomplete and returns true only when that count is zero,
     * so an empty list is complete.
     */
    public boolean isComplete() {
        int totalIncomplete = 0;
        for (int index = 0; index < size(); index++) {
            EmbeddedPrompt prompt = (EmbeddedPrompt) get(index);
            if (!prompt.isComplete()) {
                totalIncomplete = totalIncomplete + 1;
            }
        }
        return totalIncomplete == 0;
    }

    /**
     * Positions at or beyond size() give false, but a negative position reaches get and throws.
     * isSummary and isComments below follow the same rule.
     */
    public boolean isCustomField(int atPosition) {
        boolean isCustomField = false;

        if (atPosition < size()) {
            EmbeddedPrompt prompt = (EmbeddedPrompt) get(atPosition);
            isCustomField = (prompt instanceof EmbeddedPromptCustomField);
        }
        return isCustomField;
    }

    public boolean isSummary(int atPosition) {
        boolean isSummary = false;

        if (atPosition < size()) {
            EmbeddedPrompt prompt = (EmbeddedPrompt) get(atPosition);
            isSummary = (prompt instanceof EmbeddedPromptsSummary);
        }
        return isSummary;
    }

    public boolean isComments(int atPosition) {
        boolean isComments = false;

        if (atPosition < size()) {
            EmbeddedPrompt prompt = (EmbeddedPrompt) get(atPosition);
            isComments = (prompt instanceof EmbeddedPromptComment);
        }
        return isComments;
    }

    /**
     * Traced with 4 prompts: at cursor 1 without skipping, the cursor moves to 2 and the result is
     * CHANGE_PROMPT. At cursor 3, the last index, the result is UNLOCK_COPIER whatever the flag
     * says. When skipping is requested and every prompt is complete, the cursor jumps to the first
     * summary prompt, or UNLOCK_COPIER is returned if no summary exists.
     */
    public EmbeddedPromptResult moveNext(boolean skipToSummary) {
        EmbeddedPromptResult result;

        if (promptIndex < (size() - 1)) {
            if (skipToSummary && isComplete()) {
                EmbeddedPromptsSummary summaryPrompt = findSummaryPrompt(true);
                if (summaryPrompt == null) {
                    result = EmbeddedPromptResult.UNLOCK_COPIER;
                } else {
                    // Summary prompt has been found and prompt index has been updated.
                    // Signal the extended prompt system to change prompts
                    result = EmbeddedPromptResult.CHANGE_PROMPT;
                }
            } else {
                this.promptIndex = this.promptIndex + 1;
                result = EmbeddedPromptResult.CHANGE_PROMPT;
            }// if skipToSummary
        } else {
            // Index of last prompt reached. Signal point of "completeness", which will trigger an unlock event.
            result = EmbeddedPromptResult.UNLOCK_COPIER;
        }

        return result;
    }

    /**
     * At the first prompt the cursor stays at 0 and LOGOUT is returned; otherwise it steps back
     * one place.
     */
    public EmbeddedPromptResult movePrevious() {
        EmbeddedPromptResult result;

        if (this.promptIndex != 0) {
            this.promptIndex = this.promptIndex - 1;
            result = EmbeddedPromptResult.CHANGE_PROMPT;
        } else {
            result = EmbeddedPromptResult.LOGOUT;
        }

        return result;
    }

    /**
     * Uses the same rule as findFieldPrompt: moveTo true gives the first comment prompt and moves
     * the cursor there, while false gives the last one and leaves the cursor where it was.
     */
    public EmbeddedPromptComment findCommentPrompt(boolean moveTo) {
        EmbeddedPromptComment toReturn = null;

        for (int promptIndex = 0; promptIndex < this.size(); promptIndex++) {
            EmbeddedPrompt prompt = (EmbeddedPrompt) this.get(promptIndex);
            if (prompt instanceof EmbeddedPromptComment) {
                toReturn = (EmbeddedPromptComment) prompt;
                if (moveTo) {
                    this.promptIndex = promptIndex;
                    break;
                }
            }// if
        }// for

        return toReturn;
    }

    /**
     * A null or empty list returns CHANGE_PROMPT and leaves the cursor and prompts untouched.
     * Otherwise every field prompt that has a saved value is filled in, including those after the
     * cursor. The cursor ends on the lowest index that is either a non-field prompt or a field
     * with no saved value. For example, with [field 5, field 8, summary] and saved values for 5
     * and 8, the cursor lands on 2 and the result is CHANGE_PROMPT.
     */
    public EmbeddedPromptResult applyLastUsedValues(List lastUsedValueList) {

        EmbeddedPromptResult result = EmbeddedPromptResult.CHANGE_PROMPT;

        if (lastUsedValueList != null && lastUsedValueList.size() > 0) {

            promptIndex = this.size(); // Initially make the total number of prompts the "next" prompt. Substitute last used values accordingly

            for (int currentIndex = 0; currentIndex < this.size(); currentIndex++) {
                EmbeddedPrompt currentPrompt = (EmbeddedPrompt) this.get(currentIndex);
                if (currentPrompt.getType() == EmbeddedPromptType.CUSTOM_FIELD) {
                    EmbeddedPromptCustomField fieldPrompt = (EmbeddedPromptCustomField) currentPrompt;
                    CustomFieldValue lastValue = findCustomFieldInList(lastUsedValueList, fieldPrompt.getId());
                    if (lastValue != null) {
                        fieldPrompt.setSelectedValue(lastValue);
                    }// if
                    else {
                        if (currentIndex < promptIndex) {
                            promptIndex = currentIndex; // prompt next field number requiring input
                        }
                    }
                }// if
                else {
                    if (currentIndex < promptIndex) {
                        promptIndex = currentIndex; // prompt next non-field prompt
                    }
                }
            }// for

            // The cursor is still at size() only if every prompt is a field prompt with a saved
            // value. In that case all input is supplied and UNLOCK_COPIER is returned.
            if (promptIndex < this.size()) {
                result = EmbeddedPromptResult.CHANGE_PROMPT;
            } else {
                result = EmbeddedPromptResult.UNLOCK_COPIER;
            }
        }// if

        return result;
    }

    /**
     * Ignores elements that are not CustomFieldValue and returns the first value whose field id
     * matches, or null if none does.
     */
    private CustomFieldValue findCustomFieldInList(List values, int fieldId) {
        CustomFieldValue toReturn = null;
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            if (value instanceof CustomFieldValue) {
                CustomFieldValue fieldValue = (CustomFieldValue) value;
                // Test for equality
                if (fieldValue.getFieldId() == fieldId) {
                    toReturn = fieldValue;
                    break;
                }
            }
        }
        return toReturn;
    }

    /**
     * Follows the same first-or-last rule as findFieldPrompt; moveNext calls it with moveTo true
     * so the cursor lands on the first summary.
     */
    public EmbeddedPromptsSummary findSummaryPrompt(boolean moveTo) {
        EmbeddedPromptsSummary toReturn = null;

        for (int promptIndex = 0; promptIndex < this.size(); promptIndex++) {
            EmbeddedPrompt prompt = (EmbeddedPrompt) this.get(promptIndex);
            if (prompt instanceof EmbeddedPromptsSummary) {
                toReturn = (EmbeddedPromptsSummary) prompt;
                if (moveTo) {
                    this.promptIndex = promptIndex;
                    break;
                }
            }// if
        }// for

        return toReturn;
    }

    /**
     * Throws if the cursor is outside 0..size()-1, for example after applyLastUsedValues has
     * returned UNLOCK_COPIER.
     */
    public EmbeddedPrompt getCurrentPrompt() {
        return (EmbeddedPrompt) get(this.promptIndex);
    }

    public int getPromptIndex() {
        return promptIndex;
    }

    public boolean isHasSeenCommentsPrompt() {
        return hasSeenCommentsPrompt;
    }

    public void setHasSeenCommentsPrompt(boolean hasSeenCommentsPrompt) {
        this.hasSeenCommentsPrompt = hasSeenCommentsPrompt;
    }

}
