/*
 * Validation scope kept as a string-keyed map that also stores its own validators and label
 * provider under reserved keys. getValidators builds the validator list once from the subclass's
 * createProfileObjectValidators, adds a default required-value validator at the end, and caches
 * the unmodifiable result in the map. The default validator reports an ERROR diagnostic when a
 * required property has a null value, with the message formatted through buildMessage and the
 * scope's label provider. A label provider stored in the map is used if present; otherwise a
 * default that prints toString values is used.
 */
package oracle.eclipse.tools.rest.profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.osgi.util.NLS;

public abstract class AbstractProfileObjectValidationScopeMap
    extends HashMap<String, Object>
    implements IProfileObjectValidationScopeMap
{

    private static final long serialVersionUID = 1L;

    /**
     * Reserved map key for the cached validator list; other scope entries should not use it.
     */
    private static final String KEY_VALIDATORS = "_validators_"; //$NON-NLS-1$

    /**
     * Reserved map key for a label provider; an entry stored here replaces the default one.
     */
    private static final String KEY_LABEL_PROVIDER = "_labelprovider_"; //$NON-NLS-1$

    /**
     * Applies to every object and property and flags only a missing value for a required property.
     */
    protected static class DefaultProfileObjectValidator
        implements IProfileObjectValidator
    {

        public DefaultProfileObjectValidator()
        {
            super();
        }

        static final DefaultProfileObjectValidator INSTANCE = new DefaultProfileObjectValidator();

        @Override
        public <O, V> Diagnostic validate( final IAnnotationProperty<O, V> property,
                                           final O object, final V value,
                                           final IProfileObjectValidationScopeMap scope )
        {
            // Returns the required-value diagnostic when it is not OK_INSTANCE, else OK_INSTANCE.
            final Diagnostic diagnostic = isMissingValueAndIsRequired(property, object, value, scope);
            if ( !diagnostic.equals(
                    Diagnostic.OK_INSTANCE ) )
            {
                return diagnostic;
            }
            return Diagnostic.OK_INSTANCE;
        }

        @Override
        public <O, V> boolean appliesTo( O object, IAnnotationProperty<O, V> property )
        {
            // Default validator applies to all.
            return true;
        }

        private <O, V> Diagnostic isMissingValueAndIsRequired(
                                                               final IAnnotationProperty<O, V> property,
                                                               final O object, final V value,
                                                               final IProfileObjectValidationScopeMap scope )
        {
            // Both conditions must hold: a null value on an optional property, or any non-null
            // value, gives OK_INSTANCE.
            return value == null &&
                    property.isRequired( object )
                            ? new BaseProfileObjectPropertyDiagnostic<>( property,
                                    Diagnostic.ERROR,
                                    buildMessage( Messages.needsValueSet, property, object, value, scope.getValidationLabelProvider() ) )
                            : Diagnostic.OK_INSTANCE;
        }

    }

    /**
     * Labels objects and values by toString and properties by their property key, using
     * Messages.nullString for any null argument.
     */
    private static class DefaultValidationLabelProvider
        implements IProfileObjectValidationLabelProvider
    {

        static final DefaultValidationLabelProvider INSTANCE = new DefaultValidationLabelProvider();

        @Override
        public <O> String getObjectLabel( O object )
        {
            return object != null
                    ? object.toString()
                    : Messages.nullString;
        }

        @Override
        public <O, V> String getPropertyLabel( O profileObject, IAnnotationProperty<O, V> property )
        {
            return property != null
                    ? property.getPropertyKey( profileObject )
                    : Messages.nullString;
        }

        @Override
        public <T, V> String getValueLabel( T type, V value )
        {
            return value != null
                    ? value.toString()
                    : Messages.nullString;
        }

    }

    public AbstractProfileObjectValidationScopeMap()
    {
        super();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final List<? extends IProfileObjectValidator> getValidators()
    {
        // Reads the cached list first, so the subclass factory runs only when no list is cached,
        // including after the key is removed.
        List<IProfileObjectValidator> validators = (List<IProfileObjectValidator>)this.get( KEY_VALIDATORS );
        if ( validators == null )
        {
            // Subclass validators come first and the default one is appended last, so it always
            // runs after them.
            validators = new ArrayList<>( this.createProfileObjectValidators());
            validators.add(DefaultProfileObjectValidator.INSTANCE);
            // Stored unmodifiable, so callers cannot add or remove validators from the cached
            // list.
            validators = Collections.unmodifiableList(validators);
            this.put(KEY_VALIDATORS, validators);
        }
        return validators;
    }

    @Override
    public IProfileObjectValidationLabelProvider getValidationLabelProvider()
    {
        // The entry is cast without checking, so a value of another type under this key throws
        // ClassCastException.
        final IProfileObjectValidationLabelProvider labelProvider = (IProfileObjectValidationLabelProvider)this.get( KEY_LABEL_PROVIDER );
        return labelProvider != null
                ? labelProvider
                : DefaultValidationLabelProvider.INSTANCE;
    }

    /**
     * Fills message placeholders {0}, {1} and {2} with the object label, the property label and
     * the value label, which is built from the property's value type and the value.
     */
    protected static <O, V> String buildMessage( final String message, final IAnnotationProperty<O, V> property,
                                                 final O object, final V value,
                                                 final IProfileObjectValidationLabelProvider labelProvider )
    {
        return NLS.bind( message,
                new Object[] { labelProvider.getObjectLabel( object ),
                        labelProvider.getPropertyLabel( object, property ),
                        labelProvider.getValueLabel( property.getPropertyValueType(), value ) } );
    }

    /**
     * Called at most once per cached list; the default validator is added afterwards and must not
     * be returned here.
     */
    protected abstract List<? extends IProfileObjectValidator> createProfileObjectValidators();

}
