/*
 * Wraps one custom data repository so it can be passed on as a single value.
 */
package app.holders

class NetworkModuleHolder(val dependency: datasource.CustomDataRepository,)
