/*
 * Runs the inherited JSON type analysis, but requires every attribute to match before two complex
 * types count as the same type.
 */
package oracle.eclipse.tools.util.type.inferencer;

import oracle.eclipse.tools.type.ComplexType;

public class JSONSchemaDataAnalyser extends JSONDataAnalyser
{
    public JSONSchemaDataAnalyser()
    {
        super();
    }

    @Override
    protected int getAttributeNumberToMatch( ComplexType source, ComplexType target )
    {
    	// Example: with 3 and 4 attributes, 4 matches are needed; if either type is null, 0 is
    	// returned, and compare then reports no match.
    	if((source != null) && (target != null))
    		return Math.max( source.getAttributes().size(), target.getAttributes().size() );
    	else
    		return 0;
    }
}
