/*
 * Implements VariableDefinition over a provider that supplies a raw string, the owning model
 * object and new VariableType instances. Variable names are parsed from the raw value through
 * AddressUtil on every call. Their types and attributes live as VariableType children of an
 * annotation on the object, matched to names by variable name. Readers rebuild the name-to-data
 * list on each call, so nothing is cached between calls. Writers find or create the annotation,
 * then update, remove or add the matching child, drop the annotation once it is empty, and keep
 * its contents sorted with VariableTypeComparator.
 */
package oracle.eclipse.tools.util.rest.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.rest.api.VariableDefinitionProvider;
import oracle.eclipse.tools.rest.api.VariableType;
import oracle.eclipse.tools.rest.runtime.address.AddressUtil;
import oracle.eclipse.tools.rest.runtime.util.Pair;
import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.util.common.CommonUtil;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

class VariableDefinitionImpl<T extends BaseObject, VT extends VariableType> implements VariableDefinition<T> {

    /**
     * Tolerates nulls: a missing pair, or a pair without a VariableType, yields null, and
     * getAttribute below does the same.
     */
    private static Type getType( Pair<String, ? extends VariableType> pair ) {
        return pair == null ? null : pair.getElement2() == null ? null : pair.getElement2().getVariableType();
    }
    
    private static Attribute getAttribute( Pair<String, ? extends VariableType> pair ) {
        return pair == null ? null : pair.getElement2() == null ? null : pair.getElement2().getAttribute();
    }
    
    private VariableDefinitionProvider<T, VT> provider;
    
    VariableDefinitionImpl( VariableDefinitionProvider<T, VT> provider ) {
        Objects.requireNonNull( provider );
        this.provider = provider;
    }
    
    /**
     * Pairs each parsed variable name, in order, with the annotation child of the same variable
     * name, or with null. Repeated names share one child: raw variables [id, name, id] with only
     * id typed give [(id,T), (name,null), (id,T)]. If several children carry one name, the last in
     * annotation order wins, because put overwrites. Returns an unmodifiable list, and an empty
     * one when the raw value has no variables.
     */
    private List<Pair<String, VT>> getAnnotationData() {
        List<String> vars = AddressUtil.getVariables( this.provider.getRawValue() );
        if ( !vars.isEmpty() ) {
            Map<String, VT> typeMap = Collections.<String, VT>emptyMap();
            Annotation pathSegmentTypeAnnotation = 
                            CommonUtil.getAnnotation( getObject(), APIUtil.VARIABLE_DATATYPE_SOURCE );
            if ( pathSegmentTypeAnnotation != null ) {
                List<EObject> pathVars = pathSegmentTypeAnnotation.getContents();
                if ( !pathVars.isEmpty() ) {
                    typeMap =  new HashMap<String, VT>( pathVars.size() );
                    for ( EObject eObject : pathVars ) {
                        // Annotation children that are not VariableType instances are skipped.
                        if ( eObject instanceof VariableType ) {
                            VT pathVarType = ( VT ) eObject;
                            typeMap.put( pathVarType.getVariableName(), pathVarType );
                        }
                    }
                }
            }
            
            List<Pair<String, VT>> annotationVariables = new ArrayList<>( vars.size() );
            for (String var : vars ) {
                annotationVariables.add( new Pair<String, VT>( var, typeMap.get( var ) ) );
            }
            
            return Collections.unmodifiableList( annotationVariables );
        }
        
        return Collections.emptyList();
    }

    @Override
    public T getObject() {
        return this.provider.getObject();
    }


    @Override
    public int size() {
        // Parses the same variable list that getAnnotationData indexes, so sizes and positions
        // agree between the methods; getName below does the same.
        return AddressUtil.getVariables( this.provider.getRawValue() ).size();
    }


    @Override
    public String getName( int index ) {
        return AddressUtil.getVariables( this.provider.getRawValue() ).get( index );
    }

    @Override
    public Type getRawType( int index ) throws IndexOutOfBoundsException {
        List<Pair<String, VT>> annotationVariables = getAnnotationData();
        return getType( annotationVariables.get( index ) );
    }

    @Override
    public Type getType( int index ) {
        
        List<Pair<String, VT>> annotationVariables = getAnnotationData();
        Type type = getType( annotationVariables.get( index ) );
        // The stored type is returned only if APIUtil lists it as allowed for the object and no
        // other position with the same name is typed. With [id, name, id] above, getType(0) is
        // null while getRawType(0) returns T.
        return type != null && APIUtil.getVariableTypes( getObject() ).contains( type ) &&
                        !hasDuplicateVarsWithNonDefaultTypes( index, annotationVariables ) ? type : null;
    }
    

    /**
     * True when the variable at index has a type and another position with the same name also has
     * one. Repeated names share one child, so any repeat of a typed name counts.
     */
    private boolean hasDuplicateVarsWithNonDefaultTypes( int index, List<Pair<String, VT>> annotationVariables ) {

        boolean duplicate = false;
        
        Pair<String, VT> pair = annotationVariables.get( index );
        if ( getType( pair ) != null ) {
            String varName = pair.getElement1();
            for ( int i = 0; i < annotationVariables.size(); ++i ) {
                if ( i != index ) {
                    Pair<String, VT> possibleDuplicatePair = annotationVariables.get( i );
                    if ( varName.equals( possibleDuplicatePair.getElement1() ) && 
                                    getType( possibleDuplicatePair ) != null ) {
                        duplicate = true;
                        break;
                    }
                }
            }
        }
        return duplicate;
    }

    @Override
    public void setType( int index, Type type ) {

        List<Pair<String, VT>> annotationVariables = getAnnotationData();
        Pair<String, VT> pair = annotationVariables.get( index );
        Type existingType = getType( pair );
        
        // Compares references: setting the same Type instance again, or null over null, does
        // nothing.
        if ( existingType != type ) {
            // Both checks run before the annotation is fetched with create set to true, so a
            // rejected type leaves the model untouched.
            checkType( type );
            checkDuplicateVarsWithNonDefaultType( index, type, annotationVariables );
            Annotation pathSegmentTypeAnnotation = 
                            CommonUtil.getAnnotation( getObject(), APIUtil.VARIABLE_DATATYPE_SOURCE,
                                true );
            boolean found = false;
            for ( Iterator<EObject> i = pathSegmentTypeAnnotation.getContents().iterator(); i.hasNext(); ) {
                EObject eObject = i.next();
                if ( eObject instanceof VariableType ) {
                    VariableType pvt = ( VariableType ) eObject;
                    if ( pvt.getVariableName().equals( pair.getElement1() ) ) {
                        // Clearing removes the child once it also has no attribute. It removes the
                        // annotation from the object once it has no contents, nested annotations,
                        // details or reference entries.
                        if ( type == null ) {
                            pvt.setVariableType( null );
                            if ( isDataEmpty( pvt ) ) {
                                i.remove();
                            }
                            if ( isEmpty( pathSegmentTypeAnnotation ) ) {
                                getObject().getAnnotations().remove( pathSegmentTypeAnnotation );
                            }
                        }
                        else {
                            pvt.setVariableType( type );
                        }
                        found = true;
                        break;
                    }
                }
            }
            // Reached only with a non-null type: a null type differs from the existing one only
            // when a matching child exists. The new child is added, and the contents are sorted
            // again to keep comparator order.
            if ( !found ) {
                VT vt = this.provider.createVariableType();
                vt.setVariableName( pair.getElement1() );
                vt.setVariableType( type );
                pathSegmentTypeAnnotation.getContents().add( vt );
                ECollections.sort( pathSegmentTypeAnnotation.getContents(), VariableTypeComparator.INSTANCE );
            }
        }
    }
    
    private boolean isEmpty( Annotation annotation ) {
        if ( annotation.getContents().isEmpty() && annotation.getAnnotations().isEmpty() && 
                        annotation.getDetails().isEmpty() && annotation.getReferenceMap().isEmpty() ) {
            return true;
        }
        return false;
    }

    private boolean isDataEmpty( VariableType pvt ) {
        if ( pvt.getAttribute() == null && pvt.getVariableType() == null ) {
            return true;
        }
        return false;
    }

    private void checkType( Type type ) {
        if ( type != null && !APIUtil.getVariableTypes( getObject() ).contains( type ) ) {
            throw new IllegalArgumentException( NLS.bind( Messages.varDefnInvalidType, type ) );
        }
    }


    /**
     * Unlike hasDuplicateVarsWithNonDefaultTypes, this rejects any repeated name whatever its
     * types, but only when a non-null type is set, so clearing always passes. Example: for [id,
     * name, id], setType(2, T) throws IllegalStateException.
     */
    private void checkDuplicateVarsWithNonDefaultType( int index, Type type, List<Pair<String, VT>> annotationVariables ) {
        
        if ( type != null ) {
            Pair<String, VT> pair = annotationVariables.get( index );
            String varName = pair.getElement1();
            boolean duplicate = false;
            for ( int i = 0; i < annotationVariables.size(); ++i ) {
                if ( i != index ) {
                    String possibleDuplicate = annotationVariables.get( i ).getElement1();
                    if ( varName.equals( possibleDuplicate ) ) {
                        duplicate = true;
                        break;
                    }
                }
            }
            if ( duplicate ) {
                throw new IllegalStateException( NLS.bind( Messages.varDefnDuplicateVar, varName ) );
            }
        }
    }
    
    @Override
    public Attribute getAttribute( int index ) throws IndexOutOfBoundsException {
        List<Pair<String, VT>> annotationVariables = getAnnotationData();
        return getAttribute( annotationVariables.get( index ) );
    }

    @Override
    public void setAttribute( int index, Attribute attribute ) throws IndexOutOfBoundsException {

        List<Pair<String, VT>> annotationVariables = getAnnotationData();
        Pair<String, VT> pair = annotationVariables.get( index );
        Attribute existingAttribute = getAttribute( pair );
        
        // Follows the same steps as setType, without type validation or the duplicate check. A new
        // child is created only for a non-null attribute, since a null attribute differs from the
        // existing one only when a child exists.
        if ( existingAttribute != attribute ) {
            Annotation pathSegmentTypeAnnotation = 
                            CommonUtil.getAnnotation( getObject(), APIUtil.VARIABLE_DATATYPE_SOURCE,
                                true );
            boolean found = false;
            for ( Iterator<EObject> i = pathSegmentTypeAnnotation.getContents().iterator(); i.hasNext(); ) {
                EObject eObject = i.next();
                if ( eObject instanceof VariableType ) {
                    VT pvt = ( VT ) eObject;
                    if ( pvt.getVariableName().equals( pair.getElement1() ) ) {
                        if ( attribute == null ) {
                            pvt.setAttribute( null );
                            if ( isDataEmpty( pvt ) ) {
                                i.remove();
                            }
                            if ( isEmpty( pathSegmentTypeAnnotation ) ) {
                                getObject().getAnnotations().remove( pathSegmentTypeAnnotation );
                            }
                        }
                        else {
                            pvt.setAttribute( attribute );
                        }
                        found = true;
                        break;
                    }
                }
            }
            if ( !found ) {
                VT vt = this.provider.createVariableType();
                vt.setVariableName( pair.getElement1() );
                vt.setAttribute( attribute );
                pathSegmentTypeAnnotation.getContents().add( vt );
                ECollections.sort( pathSegmentTypeAnnotation.getContents(), VariableTypeComparator.INSTANCE );
            }
        }
    }

}
