/*
 * Annotation giving a field's protobuf tag number and, optionally, its integer encoding, which is
 * DEFAULT unless set.
 */
package unnamed;

public @interface ProtoField {
    int tag();

    ProtoIntEncoding intEncoding() default ProtoIntEncoding.DEFAULT;
}
