/*
 * Kyocera variant of EmbeddedCopier that adds no state; all three descriptive lookups return null,
 * so callers must handle null.
 */
package com.rennefen.models.copier;

public class KyoceraEmbeddedCopier extends EmbeddedCopier
{
	private static final long serialVersionUID = 2432352982490256761L;

	public java.util.List getSupportedRestrictions()
	{
		return null;
	}
	
	public String getDescription()
	{
		return null;
	}
	
	public java.util.List getSupportedAuthOptions()
	{
		return null;
	}
}
