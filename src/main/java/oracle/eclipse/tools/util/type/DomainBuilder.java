package oracle.eclipse.tools.util.type;

import java.util.Objects;

import oracle.eclipse.tools.rest.runtime.util.StringUtil;
import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.ComplexType;
import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.SimpleType;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.type.TypeFactory;
import oracle.eclipse.tools.util.common.CommonUtil;

import org.eclipse.emf.ecore.EObject;

/**
 * Convenient type domain model builder.
 */
public class DomainBuilder {
    private Domain domain;
    /**
     * Cursor that the add methods move. It starts at the domain and only moves back up through
     * done().
     */
    private EObject currentObject;

    public DomainBuilder(Domain domain) {
        this.domain = Objects.requireNonNull(domain);
        this.currentObject = domain;
    }

    /**
     * Return the current domain.
     *
     * @return the domain
     */
    public Domain getDomain() {
        return domain;
    }

    /**
     * Indicate building is done for current builder context.
     *
     * @return this builder
     */
    public DomainBuilder done() {
        // Moves the cursor up one container. At the domain it stays put, so an extra done() does
        // no harm.
        if (currentObject != getDomain()) {
            currentObject = currentObject.eContainer();
        }
        return this;
    }

    /**
     * Add a simple type to the current domain.
     *
     * @return this builder
     */
    public DomainBuilder addSimpleType(String name) {
        SimpleType type = TypeFactory.eINSTANCE.createSimpleType();
        type.setName(StringUtil.requireNonEmpty(name));
        // Types always attach to the domain whatever the cursor points at, so no done() is needed
        // between types.
        type.setDomain(getDomain());
        currentObject = type;
        return this;
    }

    /**
     * Add a complex type to the current domain.
     *
     * @return this builder
     */
    public DomainBuilder addComplexType(String name) {
        ComplexType type = TypeFactory.eINSTANCE.createComplexType();
        type.setName(StringUtil.requireNonEmpty(name));
        type.setDomain(getDomain());
        currentObject = type;
        return this;
    }

    /**
     * Add an attribute to the current complex type.
     *
     * @return this builder
     */
    public DomainBuilder addAttribute(Type type, String name) {
        return addAttribute(type, name, false);
    }

    /**
     * Add an attribute to the current complex type.
     *
     * @return this builder
     */
    public DomainBuilder addAttribute(Type type, String name, boolean multiple) {
        // The cursor must be a ComplexType, right after addComplexType or after done() from an
        // attribute. Otherwise this cast throws ClassCastException.
        ComplexType complexType = (ComplexType)currentObject;
        Attribute attribute = TypeFactory.eINSTANCE.createAttribute();
        // Type and name are checked before the attribute joins the list, so a null type or empty
        // name throws without attaching it.
        attribute.setType(Objects.requireNonNull(type));
        attribute.setName(StringUtil.requireNonEmpty(name));
        complexType.getAttributes().add(attribute);
        attribute.setMultiple(multiple);
        currentObject = attribute;
        return this;
    }

    /**
     * Find the type associated with <code>name</code> in the domain if defined.
     *
     * @param name
     * @return null if not defined
     */
    public Type getType(String name) {
        return CommonUtil.findFirst(name, getDomain().getTypes());
    }

}
