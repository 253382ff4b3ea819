package qunar.api.tree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the outside tree API, which no registry serves: a node's data and its child nodes.
 */
public class TreeNode<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private final T data;
    private final List<TreeNode<T>> children = new ArrayList<TreeNode<T>>();

    public TreeNode(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public List<TreeNode<T>> getChildren() {
        return children;
    }

    public TreeNode<T> addChild(TreeNode<T> child) {
        children.add(child);
        return this;
    }

    @Override
    public String toString() {
        return "TreeNode{data=" + data + ", children=" + children + '}';
    }
}
