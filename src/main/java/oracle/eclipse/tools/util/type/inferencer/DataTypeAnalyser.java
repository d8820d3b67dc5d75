package oracle.eclipse.tools.util.type.inferencer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.eclipse.tools.type.Type;

/**
 * Analyser result.
 *
 */
public final class DataTypeAnalyser
{
    private Collection<? extends Type> types;
    
    private Map<Type, Type> typeMap;

    private Type instanceType;
    private boolean multipleInstance;

    public DataTypeAnalyser(
        Collection<? extends Type> types,
        Map<Type, Type> typeMap )
    {
        // An empty type collection is rejected, so every result holds at least one type.
        if( types.isEmpty() )
        {
            throw new IllegalArgumentException();            
        }
        
        // Every key of the type map must be one of the analysed types, so a domain match is only
        // ever looked up for a type that getTypes reports.
        if( typeMap != null && ! types.containsAll( typeMap.keySet() ) )
        {
            throw new IllegalArgumentException();
        }
        
        // The caller's collection is copied before wrapping, so later changes to it do not show
        // through getTypes; the type map is kept as given.
        this.types = Collections.unmodifiableCollection( new ArrayList<Type>( types ) );
        this.typeMap = typeMap;
    }

    public Collection<? extends Type> getTypes()
    {
        return this.types;
    }

    /**
     * Returns a matching type from the {@link Domain}. May return {@code null}
     * if no matching found.
     * 
     * @param inferencedType the inferenced type, which must be one of the analysis {@link #getTypes()}
     * @return the matching type, or {@code null}
     */
    public Type getDomainMatchingType( Type inferencedType )
    {
        return this.typeMap != null ? this.typeMap.get( inferencedType ) : null;
    }
    
    public void setInstanceType( Type type, boolean multiple )
    {
        this.instanceType = type;
        this.multipleInstance = multiple;
    }
    
    /**
     * Instance original type. Could be a simple, complex type or array.
     * 
     * @return the type of the instance. May be {@code null}.
     */
    public Type getInstanceType()
    {
        return this.instanceType;
    }

    /**
     * If the instance is an array.
     * 
     * @return {@code true} if the instance is an array; {@code false} otherwise.
     */
    public boolean isMultipleInstance()
    {
        return this.multipleInstance;
    }
    
    private Map<String, Object> dataMap;
    
    /**
     * A null value removes the key, and the map is dropped once it is empty; getData then returns
     * null for every key.
     */
    public void setData( String key, Object data )
    {
        if( data != null )
        {
            if( this.dataMap == null )
            {
                this.dataMap = new HashMap<String, Object>();
            }
            
            this.dataMap.put( key, data );
        }
        else if( this.dataMap != null )
        {
            if( this.dataMap.remove( key ) != null )
            {
                if( this.dataMap.isEmpty() )
                {
                    this.dataMap = null;
                }
            }
        }
    }
    
    public Object getData( String key )
    {
        return this.dataMap != null ? this.dataMap.get( key ) : null;
    }
}
