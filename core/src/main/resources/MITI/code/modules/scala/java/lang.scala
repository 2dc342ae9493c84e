// java.lang: the classes Scala code uses without imports.
package java.lang

class String {
  def trim(): String = null
}
