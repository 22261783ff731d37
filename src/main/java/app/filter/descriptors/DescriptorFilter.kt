/*
 * Four enum constants each act as both an SCT provider and an SCT trust policy over class
 * descriptors. Every constant returns an empty collection from all four collect methods, so none
 * of them ever supplies an SCT, and the constants differ only in isSctTrusted. ALL_CLASSES trusts
 * every class. NON_ANNOTATED, DEFAULT_SUPERTYPES and SUPERTYPE_DEFAULTS share one rule: a class is
 * trusted unless its symbol carries the annotation named by ExcludedAnnotations.annotationName.
 */
package app.filter.descriptors

import model.ClassDescriptor
import symbols.ClassSymbol
import names.Identifier

internal enum class DescriptorFilter : SctProvider, SctTrustPolicy {
    NON_ANNOTATED {
        // The element type Nothing means the returned collection can hold no element, so callers
        // always get an empty result from this constant.
        override fun collectOcspScts(classDescriptor: ClassDescriptor): Collection<Nothing> {
            return emptyList()
        }

        override fun collectTlsScts(classDescriptor: ClassDescriptor): Collection<Nothing> {
            return emptyList()
        }
        override fun collectEmbeddedScts(classDescriptor: ClassDescriptor): Collection<Nothing> {
            return emptyList()
        }
        override fun collectScts(name: Identifier, classDescriptor: ClassDescriptor): Collection<Nothing> {
            return emptyList()
        }
        override fun isSctTrusted(classDescriptor: ClassDescriptor, classSymbol: ClassSymbol): Boolean {
            // Trust is decided by the symbol's annotations alone, and the descriptor argument is
            // not read. A class carrying the excluded annotation gives false, and any other class
            // gives true.
            return !classSymbol.annotations.hasAnnotation(ExcludedAnnotations.annotationName)
        }
    },
    ALL_CLASSES {
        override fun collectOcspScts(classDescriptor: ClassDescriptor): Collection<Nothing> {
            return emptyList()
        }
        override fun collectTlsScts(classDescriptor: ClassDescriptor): Collection<Nothing> {
            return emptyList()
        }
        override fun collectEmbeddedScts(classDescriptor: ClassDescriptor): Collection<Nothing> {
            return emptyList()
        }
        override fun collectScts(name: Identifier, classDescriptor: ClassDescriptor): Collection<Nothing> {
            return emptyList()
        }
        override fun isSctTrusted(classDescriptor: ClassDescriptor, classSymbol: ClassSymbol): Boolean {
            // Accepts every class without reading either argument, so the excluded annotation has
            // no effect under this constant.
            return true
        }
    },
    DEFAULT_SUPERTYPES {
        override fun collectOcspScts(classDescriptor: ClassDescriptor): Collection<Nothing> {
            return emptyList()
        }
        override fun collectTlsScts(classDescriptor: ClassDescriptor): Collection<Nothing> {
            return emptyList()
        }
        override fun collectEmbeddedScts(classDescriptor: ClassDescriptor): Collection<Nothing> {
            return emptyList()
        }
        override fun collectScts(name: Identifier, classDescriptor: ClassDescriptor): Collection<Nothing> {
            return emptyList()
        }
        override fun isSctTrusted(classDescriptor: ClassDescriptor, classSymbol: ClassSymbol): Boolean {
            // Same rule as NON_ANNOTATED: the result is the negation of whether the excluded
            // annotation is present.
            return !classSymbol.annotations.hasAnnotation(ExcludedAnnotations.annotationName)
        }
    },
    SUPERTYPE_DEFAULTS {
        override fun collectOcspScts(classDescriptor: ClassDescriptor): Collection<Nothing> {
            return emptyList()
        }
        override fun collectTlsScts(classDescriptor: ClassDescriptor): Collection<Nothing> {
            return emptyList()
        }
        override fun collectEmbeddedScts(classDescriptor: ClassDescriptor): Collection<Nothing> {
            return emptyList()
        }
        override fun collectScts(name: Identifier, classDescriptor: ClassDescriptor): Collection<Nothing> {
            return emptyList()
        }
        override fun isSctTrusted(classDescriptor: ClassDescriptor, classSymbol: ClassSymbol): Boolean {
            // Again trusts everything except classes whose symbol carries the excluded annotation.
            return !classSymbol.annotations.hasAnnotation(ExcludedAnnotations.annotationName)
        }
    }
}
