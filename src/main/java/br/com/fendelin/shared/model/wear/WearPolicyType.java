/*
 * Kinds of policy. Constant names are written into parcels and into icon ids, so renaming a
 * constant changes those strings.
 */
package br.com.fendelin.shared.model.wear;

public enum WearPolicyType {

    AUTO, LIFE, HOME
}
