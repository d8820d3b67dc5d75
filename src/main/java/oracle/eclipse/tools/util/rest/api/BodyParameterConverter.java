/*
 * Converts between a collection of name/value pairs and an application/x-www-form-urlencoded body
 * string, using Jersey's form map provider with UTF-8 in both directions. toBodyString groups the
 * pairs into an insertion-ordered multivalued map and serializes it, and toBodyParameters parses a
 * body string back into pairs. Both directions log and swallow failures, so they return null or an
 * empty list instead of throwing.
 */
package oracle.eclipse.tools.util.rest.api;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.ws.rs.core.AbstractMultivaluedMap;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;

import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.rest.runtime.util.RuntimeUtil;
import oracle.eclipse.tools.rest.runtime.util.StringUtil;
import oracle.eclipse.tools.util.common.CommonUtil;

import org.glassfish.jersey.message.internal.FormMultivaluedMapProvider;

class BodyParameterConverter {

    private static final Logger LOGGER = Logger.getLogger( BodyParameterConverter.class.getName() );

    /**
     * Multivalued map backed by a LinkedHashMap, so names are written in the order they were first
     * added and a repeated name keeps its values in order.
     */
    private static class MultivaluedLinkedHashMap<K, V> extends AbstractMultivaluedMap<K, V> implements Serializable {

        private static final long serialVersionUID = 1L;

        public MultivaluedLinkedHashMap() {
            super( new LinkedHashMap<K, List<V>>() );
        }

        public MultivaluedLinkedHashMap(int initialCapacity) {
            super( new LinkedHashMap<K, List<V>>( initialCapacity ) );
        }

    }

    /**
     * Both conversions of this converter use this one provider instance.
     */
    private FormMultivaluedMapProvider provider = new FormMultivaluedMapProvider();

    /**
     * Returns null for a null or empty collection, or when writing fails.
     */
    public String toBodyString( Collection<? extends NameValuePair> bodyParameters ) {

        if ( bodyParameters != null && !bodyParameters.isEmpty() ) {
            // Pairs with the same name share one key: for example a=1, b=2, a=3 gives a:[1,3] and
            // b:[2], so both values of a are written before b.
            MultivaluedMap<String, String> multivaluedMap = new MultivaluedLinkedHashMap<>( bodyParameters.size() );
            for ( NameValuePair param : bodyParameters ) {
                multivaluedMap.add( param.getName(), param.getValue_2() );
            }
            // Makes sure each key's value list is non-null and holds at least one element, a null
            // one if nothing was added, before the provider writes the map.
            for ( Map.Entry<String, List<String>> entry : multivaluedMap.entrySet() ) {
                if ( entry.getValue() == null ) {
                    entry.setValue( new ArrayList<String>( 1 ) );
                }
                if ( entry.getValue().isEmpty() ) {
                    entry.getValue().add( null );
                }
            }
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                Charset charset = StandardCharsets.UTF_8;
                // The media type carries an explicit UTF-8 charset, and the bytes are decoded with
                // that same charset.
                provider.writeTo( multivaluedMap, MediaType.APPLICATION_FORM_URLENCODED_TYPE.withCharset( charset.name() ),
                    baos );
                return new String( baos.toByteArray(), charset );
            }
            catch ( Exception e ) {
                // The exception is logged as ignored, and control falls through to return null.
                RuntimeUtil.logIgnoredException( LOGGER, e );
            }
        }
        return null;
    }

    /**
     * Never returns null: a fresh empty list comes back for null or empty content, for a parse
     * that yields no pairs, and for a failed parse.
     */
    public List<? extends NameValuePair> toBodyParameters( String content ) {

        if ( StringUtil.isNotEmpty( content ) ) {
            try {
                Charset charset = StandardCharsets.UTF_8;
                // The true argument is the provider's decode flag, so names and values are
                // URL-decoded while the UTF-8 bytes of the content are read.
                Map<String, List<String>> map =
                                provider.readFrom( new MultivaluedLinkedHashMap<String, String>(),
                                    MediaType.APPLICATION_FORM_URLENCODED_TYPE.withCharset( charset.name() ), true,
                                    new ByteArrayInputStream( content.getBytes( charset ) ) );
                List<? extends NameValuePair> nvps = CommonUtil.toNameValuePairs( map );
                if ( !nvps.isEmpty() ) {
                    return nvps;
                }
            }
            catch ( Exception e ) {
                RuntimeUtil.logIgnoredException( LOGGER, e );
            }
        }
        return new ArrayList<NameValuePair>( 0 );
    }

}
