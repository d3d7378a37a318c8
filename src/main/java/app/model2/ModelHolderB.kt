/*
 * Holds a ServerRepository in a public read-only model property and adds nothing else.
 */
package app.model2

import server2.ServerRepository

class ModelHolderB(val model: ServerRepository)
