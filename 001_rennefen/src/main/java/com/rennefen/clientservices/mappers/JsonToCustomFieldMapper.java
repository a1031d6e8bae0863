/*
 * Turns JSON about custom fields into models: field definitions, single and listed values with
 * their cost modifiers, and a paged search result. mapToCustomFieldSearch reads the paging
 * metadata and passes its "MatchingValues" array to mapToCustomFieldValues. That method, like
 * mapToCustomFieldValue, builds each value and attaches the cost modifier that mapToCostModifier
 * reads from the nested "Modifier" object. Scalar reads go through the base-class helpers, so
 * missing numbers become 0 and missing strings become empty.
 */
package com.rennefen.clientservices.mappers;

import com.rennefen.enums.CustomFieldType;
import com.rennefen.models.customfield.CustomField;
import com.rennefen.models.customfield.CustomFieldValue;
import com.rennefen.models.customfield.CustomFieldValueSearch;
import com.rennefen.models.job.CostModifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

public class JsonToCustomFieldMapper extends AbstractJsonMapper {
	/**
	 * The response must be a JSON array of objects. Fields keep the array's order, and type codes
	 * pass through CustomFieldType.getType.
	 */
	public static List mapToCustomFields(JSONAware jsonResponse) {
		List toReturn = new ArrayList();
		
		JSONArray customFieldJsonArray = (JSONArray)jsonResponse;
		Iterator iterator = customFieldJsonArray.iterator();
		while(iterator.hasNext()) {
			JSONObject customFieldJson = (JSONObject)iterator.next();
			
			CustomField customField = new CustomField();
			customField.setId(toInteger(customFieldJson,"Id"));
			customField.setChildId(toInteger(customFieldJson,"ChildId"));
			customField.setParentId(toInteger(customFieldJson,"ParentId"));
			customField.setName(toString(customFieldJson, "Name"));
			customField.setLinkedChild(toBoolean(customFieldJson,"IsLinkedChild"));
			customField.setLinkedParent(toBoolean(customFieldJson,"IsLinkedParent"));
			customField.setType(CustomFieldType.getType(toInteger(customFieldJson,"Type")));
			toReturn.add(customField);
		}
		
		return toReturn;
	}
	
	public static CustomFieldValue mapToCustomFieldValue(JSONAware jsonResponse) {
		JSONObject valueJson = (JSONObject)jsonResponse;
		
		int fieldId = toInteger(valueJson, "FieldId");
		int valueId = toInteger(valueJson,"ValueId");
		String code = toString(valueJson,"Code");
		int parentId = toInteger(valueJson,"ParentValueId");
		String description = toString(valueJson,"Description");
		
		// The constructor takes the field id, value id and code. Description and parent id are set
		// afterward, with a missing ParentValueId stored as 0.
		CustomFieldValue customFieldValue = new CustomFieldValue(fieldId, valueId, code);
		customFieldValue.setDescription(description);
		customFieldValue.setParentValueId(parentId);
		
		CostModifier costModifier = mapToCostModifier(valueJson);
		customFieldValue.setCostModifier(costModifier);
		
		return customFieldValue;
	}
	
	/**
	 * Applies the same per-item steps as mapToCustomFieldValue to each array element, and presizes
	 * the list to the array length.
	 */
	public static List mapToCustomFieldValues(JSONAware jsonResponse) {
		JSONArray jsonArray = (JSONArray)jsonResponse;
		List customFieldList = new ArrayList(jsonArray.size());
		
		Iterator iterator = jsonArray.iterator();
		while(iterator.hasNext()) {
			JSONObject obj = (JSONObject)iterator.next();
			
			String code = toString(obj,"Code");
			int fieldId = toInteger(obj, "FieldId");
			int valueId = toInteger(obj,"ValueId");
			int parentId = toInteger(obj,"ParentValueId");
			String description = toString(obj,"Description");
			
			CustomFieldValue value = new CustomFieldValue(fieldId, valueId, code);
			value.setDescription(description);
			value.setParentValueId(parentId);
			
			CostModifier costModifier = mapToCostModifier(obj);
			value.setCostModifier(costModifier);
			
			customFieldList.add(value);
		}
		
		return customFieldList;
	}
	
	public static CostModifier mapToCostModifier(JSONAware jsonResponse) {
		CostModifier costModifier = new CostModifier();
		
		JSONObject obj = (JSONObject)jsonResponse;
		// Modifier must be present, because the helpers below call get on it directly.
		JSONObject jsonCostMod = (JSONObject)obj.get("Modifier");
		costModifier.setBwModifier(toFloat(jsonCostMod,"BWModifier"));
		costModifier.setColorModifier(toFloat(jsonCostMod,"ColorModifier"));
		// ModifierType stays a raw int, unlike the other type codes here, which pass through an
		// enum's getType.
		costModifier.setModifierType(toInteger(jsonCostMod,"ModifierType"));
		
		return costModifier;
	}
	
	public static CustomFieldValueSearch mapToCustomFieldSearch(JSONAware jsonResponse) {
		JSONObject jsonObject = (JSONObject)jsonResponse;
		CustomFieldValueSearch searchResponse = new CustomFieldValueSearch();
		
		int fieldId = toInteger(jsonObject,"FieldId");
		int parentValueId = toInteger(jsonObject,"ParentValueId");
		String searchFor = toString(jsonObject, "SearchFor");
		int pageNumber= toInteger(jsonObject, "PageNumber");
		int pageSize= toInteger(jsonObject, "PageSize");
		int pageCount= toInteger(jsonObject, "PageCount");
		// MatchingValues must be a JSON array. Its items become the search's matching values in
		// order.
		List customFieldValues = mapToCustomFieldValues((JSONAware)jsonObject.get("MatchingValues"));
		
		searchResponse.setFieldId(fieldId);
		searchResponse.setPageCount(pageCount);
		searchResponse.setPageNumber(pageNumber);
		searchResponse.setPageSize(pageSize);
		searchResponse.setParentValueId(parentValueId);
		searchResponse.setSearchFor(searchFor);
		searchResponse.setMatchingValues(customFieldValues);
		
		return searchResponse;
	}
}
