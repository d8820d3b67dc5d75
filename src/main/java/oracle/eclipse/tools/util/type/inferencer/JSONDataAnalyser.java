package oracle.eclipse.tools.util.type.inferencer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.eclipse.tools.rest.runtime.util.StringUtil;
import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.ComplexType;
import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.Instance;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.type.TypeFactory;
import oracle.eclipse.tools.util.OEPEUtil;
import oracle.eclipse.tools.util.common.CommonUtil;
import oracle.eclipse.tools.util.type.domainhelper.JSONDomainHelper;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.osgi.util.NLS;

/**
 * Helps with the creation of types for JSON instances.
 * 
 *
 */
public class JSONDataAnalyser
{
    /**
     * Allows customers of this class to handle the base name
     * of the created types using coding standards.
     *
     */
    public interface NameHandler
    {
        /**
         * Change the name of a type according to client's requirements.
         * 
         * @param baseName the base name of the type, which could be
         *          a name from a JSON object or a constant.
         * 
         * @return the new name for the type.
         */
        public String toTypeName( String baseName );
    }
    
    /**
     * Number of attributes that must agree when both complex types have at least this many;
     * smaller types must have equal counts instead.
     */
    private static final int ATTRIBUTE_NUMBER_TO_MATCH = 3;
    
    /**
     * Returns the computed type for an instance.
     * 
     * @param instance the instance to analyse. If {@code null}, {@code null} is returned.
     * @param domain the domain, which is used for getting the resource set to
     *          get JSON types from and to merge new inferenced types.
     * @param nameHandler a way to handle type names. May be {@code null}.
     * @param defaultName the default name at the first level, or an empty string.
     * @param monitor the monitor for operation cancellation if required.
     * 
     * @return the result of the analysis, or {@code null} if {@code domain} or
     *          {@code instance} is {@code null}.
     * 
     * @throws Exception thrown if an unexpected error occurs.
     * @throws IllegalAccessException if no resource set is available for {@code domain}.
     */
    public DataTypeAnalyser computeTypes(
        Domain domain,
        Instance instance,
        NameHandler nameHandler,
        String defaultName,
        IProgressMonitor monitor )
        throws Exception
    {
        if( domain == null || instance == null )
        {
            // Bad luck...
            return null;
        }
        
        // We need a resource set to get the types from.
        ResourceSet resourceSet = OEPEUtil.getResourceSet( domain );
        
        if( resourceSet == null )
        {
            throw new IllegalAccessException(Messages.noResourceSet);
        }
        
        // Placeholder name given to complex types that have no JSON name, unique per call, e.g.
        // "JSONDataAnalyser_" followed by the current milliseconds; adjustNames later replaces it.
        String computedName = new StringBuilder( getClass().getSimpleName() )
            .append('_')
            .append( System.currentTimeMillis() )
            .toString();
        
        // Insertion order is kept, and nested types are added before their parents, so matching
        // and renaming run from inner types outwards.
        Set<ComplexType> complexTypes = new LinkedHashSet<ComplexType>();
        JSONDomainHelper domainHelper = new JSONDomainHelper( resourceSet );
        Type type = computeType( complexTypes, domainHelper, instance, computedName, monitor );

        // Empty only when no object with members was found at any depth; the single simple or
        // array type is then mapped to itself.
        if( !complexTypes.isEmpty() )
        {
            // The computed types get their final names.
            adjustNames( domain, complexTypes, nameHandler, computedName, defaultName );
            
            Map<Type, Type> typeMap = null; 
            
            // We want to try to help discovering an already existing type.
            if( ! domain.getTypes().isEmpty() )
            {
                Map<Type, Type> map = new HashMap<Type, Type>();

                //best match map. store the best attribute count match key=Type value=best attribute match
                Map<Type, Integer> bestMatchMap = new HashMap<Type, Integer>();

                // For each new type the domain type with the fewest unmatched attributes is kept;
                // on a tie the first one found stays, because the check uses >=.
                for( ComplexType ct : complexTypes )
                {
                    for( Type t : domain.getTypes() )
                    {
                        if( t instanceof ComplexType )
                        {
                            // Passing the map lets a parent's attribute that uses an already
                            // matched nested type compare through its domain counterpart; this
                            // works because nested types come first in the set.
                            Map<String, Attribute> nonMatching =
                                compare( domainHelper, (ComplexType) t, ct, map, null, false );
                            
                            if( nonMatching != null )
                            {
                                Integer bestMatch = bestMatchMap.get( ct );
                                if (bestMatch != null && nonMatching.size() >= bestMatch.intValue()) {
                                    continue;
                                }
                                bestMatchMap.put( ct, nonMatching.size() );
                                map.put( ct, t );
                            }
                        }
                    }
                }
                
                if( ! map.isEmpty() )
                {
                    // At least one type was matched.
                    typeMap = map;
                }
            }
            
            DataTypeAnalyser result = new DataTypeAnalyser( complexTypes, typeMap );
            
            // Multiple is true only when the root is an array whose elements all resolved to one
            // type; for mixed or empty arrays the type is the array type itself and the flag is
            // false.
            result.setInstanceType
            ( type, type != domainHelper.typeArray() && domainHelper.toKnonwType( instance.getType() ) == domainHelper.typeArray() );
            
            return result;
        }
        else
        {
            Map<Type, Type> typeMap = new HashMap<Type, Type>();
            typeMap.put( type, type );
            Collection<Type> types = new LinkedHashSet<Type>();
            types.add( type );
            
            DataTypeAnalyser result = new DataTypeAnalyser( types, typeMap );
            
            result.setInstanceType
            ( type, type != domainHelper.typeArray() && domainHelper.toKnonwType( instance.getType() ) == domainHelper.typeArray() );

            return result;
        }
    }
    
    /**
     * Merges the analysed complex types into their matching domain types and
     * redirects references to the domain types.
     * 
     * @param dataTypeAnalyser the analysis result. May be {@code null}.
     * @param monitor the monitor for operation cancellation if required.
     * @return the merged complex types, or an empty list.
     * @throws Exception thrown if an unexpected error occurs.
     */
    public Collection<? extends Type> merge(
        DataTypeAnalyser dataTypeAnalyser,
        IProgressMonitor monitor )
        throws Exception
    {
        if( dataTypeAnalyser != null )
        {
            JSONDomainHelper domainHelper = null;
            // The inner merge renames a domain type only when its name equals this string.
            String computedName = StringUtil.computeRandonString( 10 );
            
            // Filter ComplexTypes only.
            List<ComplexType> types = OEPEUtil.filter
                ( ComplexType.class, dataTypeAnalyser.getTypes() );
            
            // Try to merge the analyser types into already existing types.
            Iterator<ComplexType> it = types.iterator();
            
            while( it.hasNext() )
            {
                ComplexType ct = it.next();
                
                Type other = dataTypeAnalyser.getDomainMatchingType( ct );
                
                boolean merged = false;
                
                // Types without a domain match, or that no longer reach the match threshold, are
                // removed from the returned list.
                if( other instanceof ComplexType )
                {
                    // Built once from the resource set of the first matched domain type and reused
                    // for the rest.
                    if( domainHelper == null )
                    {
                        domainHelper = new JSONDomainHelper(
                            OEPEUtil.getResourceSet( other ));
                    }
                
                    merged = merge( domainHelper, (ComplexType) other, ct, dataTypeAnalyser, computedName);
                }
                
                if( !merged )
                {
                    // Removing the non-merged complex types.
                    it.remove();
                }
            }
            
            if( !types.isEmpty() )
            {
                // Fix the instance type.
                if( types.contains( dataTypeAnalyser.getInstanceType() ) )
                {
                    dataTypeAnalyser.setInstanceType
                    (dataTypeAnalyser.getDomainMatchingType( dataTypeAnalyser.getInstanceType() ),
                     dataTypeAnalyser.isMultipleInstance());
                }
                
                // Fix references.
                Map< EObject, Collection<EStructuralFeature.Setting> > usages = EcoreUtil.UsageCrossReferencer.findAll
                    ( types, dataTypeAnalyser.getTypes() );
                
                for( Map.Entry< EObject, Collection<EStructuralFeature.Setting> > entry :
                		usages.entrySet() )
                {
                    Type domainType = dataTypeAnalyser.getDomainMatchingType
                        ( (Type) entry.getKey() );
                    
                    // Holds because a type stays in the list only when it had a domain match.
                    assert domainType != null;
                    
                    for( EStructuralFeature.Setting setting : entry.getValue() )
                    {
                        setting.set( domainType );
                    }
                }
                
                return Collections.unmodifiableList( types );
            }
        }
        
        return Collections.emptyList();
    }
    
    /**
     * Returns the type for one instance and adds every new complex type to complexTypes; children
     * are resolved before their parent is merged.
     */
    private Type computeType
        (
            Set<ComplexType> complexTypes,
            JSONDomainHelper domainHelper,
            Instance instance,
            String computedName,
            IProgressMonitor monitor
        )
    {
        Type type = domainHelper.toKnonwType( instance.getType() );
        
        if( type == null )
        {
            throw new IllegalArgumentException
                ( NLS.bind(Messages.notUsingJSONTypes, instance.getType()) );
        }
        
        if( type == domainHelper.typeObject() )
        {
            // An object without members gets the plain object type, not a new complex type.
            if( instance.getChildren().isEmpty() )
            {
                return domainHelper.toKnonwType( instance.getType() );
            }

            // Create the complex type.
            ComplexType ct = createComplexType( instance, computedName );
           
            // Fill the attributes collection.
            for( Instance child : instance.getChildren() )
            {
                // Every member needs a name, because attributes are matched by name.
                if (StringUtil.isEmpty(child.getTypeName())) {
                    throw new IllegalArgumentException(Messages.attributeWithoutName);
                }

                Type childType = domainHelper.toKnonwType( child.getType() );
                
                if( childType == null )
                {
                    throw new IllegalArgumentException
                        ( NLS.bind(Messages.notUsingJSONTypes, child.getType()) );
                }
                
                Attribute a = TypeFactory.eINSTANCE.createAttribute();
                ct.getAttributes().add( a );
                a.setName( child.getTypeName() );
                
                // An array member takes the element type, marked multiple, when all elements
                // resolve to one type; mixed or empty arrays keep the array type.
                if( childType == domainHelper.typeArray() )
                {
                    Set<Type> multipleTypes = computeArrayTypes
                        ( complexTypes, domainHelper, child, computedName, monitor );
                    
                    if( multipleTypes.size() == 1 )
                    {
                        a.setType( multipleTypes.iterator().next() );
                        a.setMultiple( true );
                    }
                    else
                    {
                        a.setType( childType );
                    }
                }
                else
                {
                    a.setType( computeType
                        ( complexTypes, domainHelper, child, computedName, monitor ) );
                }
                
                assert a.getType() != null;
            }
            
            // Returns an existing type when the new one equals it or can be merged into it, so
            // repeated objects such as array elements share one complex type.
            return merge( complexTypes, domainHelper, ct, computedName , true );
        }
        else if( type == domainHelper.typeArray() )
        {
            // At this level, all the simple types within the array must be the
            // same to return a concrete simple type. Else array type must be
            // returned.
            assert complexTypes.isEmpty() : "This should only happen if the first instance is an array"; //$NON-NLS-1$
            
            Set<Type> multipleTypes = computeArrayTypes
                ( complexTypes, domainHelper, instance, computedName, monitor );
            
            if( multipleTypes.size() == 1 )
            {
                return multipleTypes.iterator().next();
            }
        }

        return type;
    }

    /**
     * Name order: the parent's type name for an instance without its own (an array element), then
     * the instance's own, then the placeholder.
     */
    private ComplexType createComplexType(
        Instance instance, String computedName )
    {
        ComplexType ct = TypeFactory.eINSTANCE.createComplexType();
        
        if( instance.getTypeName() == null && instance.getParent() != null && instance.getParent().getTypeName() != null )
        {
            ct.setName( instance.getParent().getTypeName() );
        }
        else if( instance.getTypeName() != null )
        {
            ct.setName( instance.getTypeName() );
        }
        else
        {
            ct.setName( computedName );
        }
        
        return ct;
    }
    
    private Set<Type> computeArrayTypes(
        Set<ComplexType> complexTypes,
        JSONDomainHelper domainHelper,
        Instance instance,
        String computedName,
        IProgressMonitor monitor )
    {
        // A set, so identical element types collapse; a size of one means every element resolved
        // to the same type.
        Set<Type> multipleTypes = new HashSet<Type>();
        
        for( Instance child : instance.getChildren() )
        {
            multipleTypes.add( computeType( complexTypes, domainHelper, child, computedName, monitor ) );
        }
        
        return multipleTypes;
    }
    
    private Type merge
        (
            Set<ComplexType> complexTypes,
            JSONDomainHelper domainHelper,
            ComplexType newComplexType,
            String computedName,
            boolean modifyComplexType
        )
    {
        // Relies on the equals and hashCode of the complex types.
        if( complexTypes.contains( newComplexType ) )
        {
            // It means that the hash code and equals implementations were good !
            return newComplexType;
        }
        
        // The first type that absorbs the new one wins and may gain attributes from it.
        for( ComplexType current : complexTypes )
        {
            if( merge( domainHelper, current, newComplexType, null, computedName ) )
            {
                return current;
            }
        }
        
        complexTypes.add( newComplexType );
        return newComplexType;
    }
    
    /**
     * When compare finds a match, folds target's unmatched attributes into source and returns
     * true; otherwise returns false and leaves source unchanged.
     */
    private boolean merge(
        JSONDomainHelper domainHelper,
        ComplexType source,
        ComplexType target,
        DataTypeAnalyser dataTypeAnalyser,
        String computedName )
    {
        Map<String, Attribute> result = compare
            ( domainHelper, source, target, null, dataTypeAnalyser, true );
        
        if( result != null )
        {
            if( !result.isEmpty() )
            {
                // We need to merge the remaining attributes that we
                // got in new JSON schemas. If there's a used type
                // than we might be overwriting it with a less specific
                // type. We just cannot detect interfaces or abstract
                // classes.
                for( int i=0; i<source.getAttributes().size(); i++ )
                {
                    // Attributes with a name already in source replace it in place; those left in
                    // the map are appended at the end.
                    Attribute a = result.remove
                        ( source.getAttributes().get( i ).getName() );
                    
                    if( a != null )
                    {
                        boolean bExchanged = true;
                        // Two nested complex types are merged rather than replaced; the attribute
                        // name acts as the placeholder, so a nested source named after its
                        // attribute takes the target's name.
                        if( a.getType() instanceof ComplexType && source.getAttributes().get( i ).getType() instanceof ComplexType )
                        {
                        	boolean bMerged = merge(domainHelper, (ComplexType)source.getAttributes().get( i ).getType(), (ComplexType)a.getType(), dataTypeAnalyser, a.getName());
                        	bExchanged = !bMerged;
                        }
                        if( bExchanged )
                        	source.getAttributes().set( i, a);
                    }
                }
                
                source.getAttributes().addAll( result.values() );
            }
            
            // Source takes target's name only while it still holds the placeholder and target has
            // a different name.
            if( computedName.equals( source.getName()) )
            {
                if( !computedName.equals( target.getName()) )
                {
                    source.setName( target.getName() );
                }
            }
            
            return true;
        }
        
        return false;
    }
    
    /**
     * E.g. 5 and 4 attributes need 3 matches, 2 and 2 need 2, and 2 and 1 give 0, which means no
     * match is possible.
     */
    protected int getAttributeNumberToMatch( ComplexType source, ComplexType target )
    {
        return source.getAttributes().size() >= ATTRIBUTE_NUMBER_TO_MATCH
            && target.getAttributes().size() >= ATTRIBUTE_NUMBER_TO_MATCH
                ? ATTRIBUTE_NUMBER_TO_MATCH
                    : source.getAttributes().size() == target.getAttributes().size()
                        ? source.getAttributes().size()
                            : 0;
    }
    
    /**
     * Returns target's attributes not matched in source, keyed by name, or null when too few
     * matched.
     */
    private Map<String, Attribute> compare
        (
            JSONDomainHelper domainHelper,
            ComplexType source,
            ComplexType target,
            Map<Type, Type> map,
            DataTypeAnalyser dataTypeAnalyser,
            boolean modifyComplexType
         )
    {
        int numberToMatch = getAttributeNumberToMatch( source, target );
        
        if( numberToMatch > 0 )
        {
            // If both complex types have enough attributes then
            // we will check if some match.
            Map<String, Attribute> complexTypeAttributes =
                CommonUtil.toNameMap( source.getAttributes() );
            int found = 0;
            List<Attribute> nonMatching =
                new ArrayList<Attribute>( target.getAttributes() );

            // Runs backwards so that remove(i) does not shift entries not yet visited.
            for( int i = nonMatching.size() - 1; i >= 0; i-- )
            {
                Attribute nonMatchAttr = nonMatching.get( i );
                Attribute complexTypeAttr = complexTypeAttributes.get( nonMatchAttr.getName() );

                if( complexTypeAttr != null )
                {
                	Type t1 = complexTypeAttr.getType();
                	Type t2 = nonMatchAttr.getType();

                	// First we try to check if the original and <i>non-matching</i> types are the same
                	if(( t1.equals( t2 ) ) && ( complexTypeAttr.isMultiple() == nonMatchAttr.isMultiple() ) )
                	{
						found++;
						nonMatching.remove( i );
                	}
                    // If not, we remove if the <i>non matching</i> type is an array and the original type
                	// has multiple cardinality, because we interpret it as matching
                	else if(   t2 == domainHelper.typeArray()
                			&& complexTypeAttr.isMultiple()  )
                	{
						found++;
						nonMatching.remove( i );
                	}
                	else if (modifyComplexType &&
                			  t1 == domainHelper.typeArray() &&
                			  nonMatchAttr.isMultiple())
                	{
                		found++;
                	}
                    // If here we see if there's some matching (or reversible matching) type
                	else
                	{
                        // The map is preferred; the analyser is consulted only when the map is
                        // null.
                        Type mappedT2 = map != null ? map.get( t2 ) : dataTypeAnalyser != null ? dataTypeAnalyser.getDomainMatchingType( t2 ) : null;
                        if( mappedT2 != null )
                        {
                        	t2 = mappedT2;
                        	if(( t1.equals( t2 ) ) && ( complexTypeAttr.isMultiple() == nonMatchAttr.isMultiple() ) )
                        	{
        						found++;
        						nonMatching.remove( i );
                        	}
                        	else if(   t2 == domainHelper.typeArray()
                        			&& complexTypeAttr.isMultiple()  )
                        	{
        						found++;
        						nonMatching.remove( i );
                        	}
                        	else if (modifyComplexType &&
                          			  t1 == domainHelper.typeArray() &&
                          			  nonMatchAttr.isMultiple())
                        	{
                        		found++;
                        	}
                        }
                    }
                }
            }
            
            // E.g. with 5 target attributes and a threshold of 3, 3 matches return the 2 left
            // over.
            if( found >= numberToMatch )
            {
                return CommonUtil.toNameMap( nonMatching );
            }
        }
        
        return null;
    }
    
    private void adjustNames(
        Domain domain,
        Collection<ComplexType> complexTypes,
        NameHandler nameHandler,
        String computedName,
        String defaultName )
    {
        // Types still holding the placeholder get the default name, or the localised type label
        // when it is empty.
        String candidateName =
            StringUtil.isEmpty( defaultName )
            ? toTypeName( nameHandler, Messages.type )
            : toTypeName( nameHandler, defaultName );
        
        Map<String, Type> existingTypeNames =
            CommonUtil.toNameMap( domain.getTypes() );
        
        for( ComplexType ct : complexTypes )
        {
            if( computedName.equals( ct.getName() ) )
            {
                ct.setName( candidateName );
            }
            else
            {
                ct.setName( toTypeName( nameHandler, ct.getName() ) );
            }
            
            // Try to make the name unique.
            if( existingTypeNames.containsKey( ct.getName() ) )
            {
                int counter = 1;
                String name = ct.getName();
                
                // Counters are appended to the base name, not to the previous attempt: "Type"
                // taken gives "Type1", then "Type2".
                while( existingTypeNames.containsKey( name ) )
                {
                    name = new StringBuilder( String.valueOf( ct.getName() ) ).append(counter++).toString();
                }
                
                if( ! name.equals( ct.getName() ) )
                {
                    ct.setName( name );
                }
            }
            
            // Registered so later types in this call also avoid this name.
            existingTypeNames.put( ct.getName(), ct );
        }
    }
    
    private String toTypeName( NameHandler nameHandler, String name )
    {
        return nameHandler != null ? nameHandler.toTypeName( name ) : name;
    }
}
