// The scala package: the names Scala code uses without imports.
package scala

object Predef {
  def println(x: Any): Unit = null
}
